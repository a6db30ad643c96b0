/*
 * Contract for consuming a push data map, returning whether the payload was handled.
 */
package app.push;

import java.util.Map;

public interface PushHandler {
    boolean handle(Map data);
}
