package callback;

import java.util.Hashtable;

/** Hears the chat session's connection and each packet it receives. */
public interface MessageCallback {
    void onConnected();

    void onDisconnected();

    void handleMessage(Hashtable message);
}
