package codes;

/**
 * Reads the error code a split-install test file gives for a module.
 */
public final class ErrorCodes {
    /** The code of an internal error, for a value that is not a number. */
    public static final int INTERNAL_ERROR = -100;

    private ErrorCodes() {
    }

    public static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return INTERNAL_ERROR;
        }
    }
}
