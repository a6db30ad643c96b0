/*
 * Static wrapper returning the ConnectivityManager's active network, null when no default network
 * exists.
 */
package app.support;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class ActiveNetworkKt {
    public static final Network getActiveNetwork(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetwork();
    }
}
