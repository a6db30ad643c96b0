package app.chat.image;

import sessions.GcSession;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

/**
 * Data class representing session parameters for a chat.
 */
public final class SessionParams {
    /**
     * Holds the values together. All fields are final and set only in the constructor, and the
     * references are stored without copying.
     */
    public final ChatSessionViewModel presenter;
    public final ZohoDeskPortalSDK sdk;
    public final GcSession session;
    public final long timestamp;

    /**
     * Constructs a new instance of SessionParams.
     *
     * @param presenter   The ChatSessionViewModel instance.
     * @param sdk         The ZohoDeskPortalSDK instance.
     * @param session     The session details.
     * @param timestamp   The timestamp of the session.
     */
    public SessionParams(ChatSessionViewModel presenter, ZohoDeskPortalSDK sdk, GcSession session, long
            timestamp) {
        this.presenter = presenter;
        this.sdk = sdk;
        this.session = session;
        this.timestamp = timestamp;
    }
}
