package app.splitsession;

/** The split-install session being installed. */
public final class SessionInfo {
    public final long sessionId;

    public SessionInfo(long sessionId) {
        this.sessionId = sessionId;
    }
}
