package errors;

/**
 * A split install request failed with an error code.
 */
public final class InstallException extends RuntimeException {
    public final int errorCode;

    public InstallException(int errorCode) {
        super("Split install error: " + errorCode);
        this.errorCode = errorCode;
    }
}
