package configerror;

/** The configuration server answered an error status. */
public final class ServerStatusException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ServerStatusException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
