package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Image loading's network watch before API 24: each connectivity broadcast (EventReceiver kind 3)
 * re-checks the network on i (r_2 kind 2) and tells the listener when it changed.
 */
public final class s_2 {
    public static final Executor i = Executors.newSingleThreadExecutor();
    public final Context context;
    public final ConnectivityMonitor.ConnectivityListener listener;
    public volatile boolean connected;

    public s_2(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public final boolean isConnected() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            // Without the network state permission the network counts as up.
            return true;
        }
    }
}
