package chat.network;

/** Told that a request for a chat failed, with the chat's id. */
public interface ErrorCallback {
    void onError(int code, String chatId);
}
