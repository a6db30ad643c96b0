package errors;

/** A failure the sign-in service reported. */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
