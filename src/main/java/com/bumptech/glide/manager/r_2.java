package com.bumptech.glide.manager;

import android.os.Handler;
import android.os.Looper;

/** s_2's work on its executor; kind 2: re-check the network and report a change on the main thread. */
public final class r_2 implements Runnable {
    public final s_2 monitor;
    public final int kind;

    public r_2(s_2 monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean was = monitor.connected;
        boolean now = monitor.isConnected();
        monitor.connected = now;
        if (was != now) {
            new Handler(Looper.getMainLooper()).post(() -> monitor.listener.onConnectivityChanged(now));
        }
    }
}
