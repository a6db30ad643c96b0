package sync;

/**
 * The event store could not be reached, for example because its database stayed locked.
 */
public class StoreException extends RuntimeException {
    public StoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
