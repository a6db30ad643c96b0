package v5;

/**
 * What a sign-in flow step ends with when it cannot finish by itself: the error code tells why
 * (0 for an intent or a cancellation the caller must handle, 4 for a phone number to verify).
 */
public class g_2 extends Exception {
    public final int errorCode;

    public g_2(int errorCode) {
        this.errorCode = errorCode;
    }

    public g_2(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
