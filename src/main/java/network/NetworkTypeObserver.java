package network;

import android.content.Context;
import android.content.IntentFilter;

import app.ui5.EventReceiver;

/**
 * Keeps the type of the device's network (EventReceiver kind 5 works it out on each connectivity
 * change): 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 other cellular, 7 ethernet, 8 other,
 * 9 5G stand-alone, 10 5G on a 4G core.
 */
public final class NetworkTypeObserver {

    public int networkType;

    public NetworkTypeObserver(Context context) {
        context.registerReceiver(new EventReceiver(this), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public static void updateNetworkType(int networkType, NetworkTypeObserver observer) {
        synchronized (observer) {
            observer.networkType = networkType;
        }
    }

    public synchronized int getNetworkType() {
        return networkType;
    }
}
