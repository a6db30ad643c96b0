package request;

/** An API request could not be prepared. */
public class ApiException extends Exception {
    public final String errorMessage;

    public ApiException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }
}
