/*
 * Static wrappers over ConnectivityManager and NetworkCapabilities: read a network's capabilities,
 * test one capability, and unregister a network callback.
 */
package app.support;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class NetworkExtKt {
    /**
     * Returns null when the network is unknown to the system.
     */
    public static final NetworkCapabilities getCapabilities(ConnectivityManager connectivityManager, Network network) {
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int capability) {
        // capability is one of the NetworkCapabilities NET_CAPABILITY constants.
        return networkCapabilities.hasCapability(capability);
    }

    public static final void unregisterCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
