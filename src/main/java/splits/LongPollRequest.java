package splits;

/**
 * Split install sessions handed out so far.
 */
public final class LongPollRequest {
    public static int counter;

    private LongPollRequest() {
    }
}
