package app.chat.request;

/** Hears that a request to the chat server failed. */
public interface ChatRequestListener {
    void onFailure();
}
