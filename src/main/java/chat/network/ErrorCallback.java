package chat.network;

/**
 * Receives a failure as a numeric code and a readable message.
 */
public interface ErrorCallback {
    void onError(int code, String message);
}
