package rq;

/**
 * Argument checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** The value; a NullPointerException with the message when it is null. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
