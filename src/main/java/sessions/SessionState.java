package sessions;

import java.util.List;

/**
 * The state of a split install session: status 0 unknown, 1 pending, 5 installed, 6 failed,
 * 7 canceled, and others in between.
 */
public final class SessionState {
    public final int sessionId;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytes;
    public final List<String> moduleNames;
    public final List<String> languages;

    private SessionState(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytes, List<String> moduleNames, List<String> languages) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.moduleNames = moduleNames;
        this.languages = languages;
    }

    public static SessionState create(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytes, List<String> moduleNames, List<String> languages) {
        return new SessionState(sessionId, status, errorCode, bytesDownloaded, totalBytes, moduleNames, languages);
    }
}
