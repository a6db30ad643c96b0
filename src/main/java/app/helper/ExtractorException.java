package app.helper;

/**
 * Reading an asset pack's chunk failed; sessionId is the pack session it belongs to.
 */
public final class ExtractorException extends RuntimeException {
    public final int sessionId;

    public ExtractorException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }

    public ExtractorException(Throwable cause, String message, int sessionId) {
        super(message, cause);
        this.sessionId = sessionId;
    }
}
