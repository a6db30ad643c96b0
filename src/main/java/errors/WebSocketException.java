package errors;

/** A WebSocket connection failed or a frame could not be prepared. */
public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
