package reviewtasks;

/** Why an in-app review request failed; code -1 is "Play Store not available". */
public final class ReviewError extends Exception {
    public final int errorCode;

    public ReviewError(int errorCode, int kind) {
        super("In-app review error " + errorCode);
        this.errorCode = errorCode;
    }
}
