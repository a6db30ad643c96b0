package app.chat.request;

/** A request to the chat server that could not be sent. */
public class ChatRequestException extends Exception {
    public ChatRequestException(String message) {
        super(message);
    }
}
