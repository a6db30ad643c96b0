package messaging;

/**
 * Receives what comes over the messenger channel: listeners of a category are kept by kind in the
 * channel's listener lists, and the channel's message handler gets product messages (onMessage),
 * the other message kinds and the connection events. Each does nothing unless overridden.
 */
public class MessageListener {
    public final int kind;

    public MessageListener() {
        this.kind = 0;
    }

    public MessageListener(int kind) {
        this.kind = kind;
    }

    public void onMessage(Object data) {
    }

    public void onCrossProductMessage() {
    }

    public void onZohoMessage() {
    }

    public void onAcsMessage() {
    }

    public void onUnhandledMessage() {
    }

    public void onError() {
    }

    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onClose() {
    }
}
