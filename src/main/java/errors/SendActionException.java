package errors;

/** An action could not be sent on the visitor tracking channel. */
public final class SendActionException extends Exception {
    public SendActionException(String message) {
        super(message);
    }
}
