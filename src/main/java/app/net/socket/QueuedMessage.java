/*
 * Typed message with a payload map, passed through the connection's queue.
 */
package app.net.socket;

import java.util.HashMap;

public final class QueuedMessage {
    public int type = -10;
    public HashMap payload = new HashMap();

    public QueuedMessage(int type) {
        this.type = type;
    }
}
