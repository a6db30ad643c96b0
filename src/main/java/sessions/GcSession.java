package sessions;

/**
 * The help center's guided chat session of one app, a row of zd_gc_sessions: its id, the channel
 * (user) id it talks on, and whether it has been initiated or closed.
 */
public final class GcSession {
    public String appId;
    public String sessionId;
    public String userId;
    public boolean initiated;
    public boolean closed;
}
