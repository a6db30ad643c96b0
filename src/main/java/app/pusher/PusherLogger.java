/*
 * Static error hook for subscription listeners; its body is empty, so calls have no effect.
 */
package app.pusher;

import com.pusher.client.channel.SubscriptionEventListener;

public abstract class PusherLogger {
    public static void logError(SubscriptionEventListener subscriptionEventListener, String str, Exception error) {
    }
}
