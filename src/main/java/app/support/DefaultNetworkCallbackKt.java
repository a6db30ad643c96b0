/*
 * Registers a callback with ConnectivityManager to follow the system's default network until it is
 * unregistered.
 */
package app.support;

import android.net.ConnectivityManager;

public abstract class DefaultNetworkCallbackKt {
    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
