package mi;

/** Told that a request failed, with the error code and message. */
public interface k_2 {
    void onError(int code, String message);
}
