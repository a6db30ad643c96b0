/*
 * Two shared instances, normal and busy, chosen by ChatThrottles.throttleFor.
 */
package chat;

import ja.AppUtils;

public final class Throttle extends AppUtils {
    public static final Throttle normal = new Throttle();

    public static final Throttle busy = new Throttle();
}
