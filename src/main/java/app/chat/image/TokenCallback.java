package app.chat.image;

import sessions.GcSession;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import java.util.HashMap;

/**
 * Callback class for handling the success of obtaining a token for session.
 */
public final class TokenCallback implements ZDPortalCallback.ZDPortalTokenCallback {
    public final ChatSessionViewModel presenter;
    public final GcSession session;

    /**
     * A failure starts no session and marks session init failed, as a failed initiate does.
     */
    @Override
    public final void onException(ZDPortalException e) {
        new ChatSetupCallback(presenter, 0).onError(e);
    }

    @Override
    public final void onTokenSuccess(String token) {
        // The token goes in the Authorization header after the "Zoho-oauthtoken " prefix; a null
        // token becomes the text "null".
        HashMap headerMap = new HashMap();
        headerMap.put("Authorization", "Zoho-oauthtoken ".concat(String.valueOf(token)));
        presenter.initiateSession(session, headerMap);
    }

    /**
     * Constructs a new instance of TokenCallback.
     *
     * @param presenter The ChatSessionViewModel instance to handle token-related events.
     * @param session   The session details.
     */
    public TokenCallback(ChatSessionViewModel presenter, GcSession session) {
        this.presenter = presenter;
        this.session = session;
    }
}
