package sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A push sync that waits for the network: EventReceiver kind 7 starts it once the device is
 * connected again.
 */
public final class BackgroundSyncTask {

    public final Context context;
    public final Object messaging;

    public BackgroundSyncTask(Context context, Object messaging) {
        this.context = context;
        this.messaging = messaging;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDeviceConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
