package bi;

/** Told a socket's events: connected, disconnected, a text message. */
public interface b_2 {
    void onConnected();

    void onDisconnected();

    void onMessage(String message);
}
