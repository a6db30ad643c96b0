package com.squareup.picasso;

import android.os.Handler;

/**
 * The image loader's dispatcher: its handler h takes the messages (such as a network state change)
 * that its thread works through.
 */
public final class k_2 {
    public final Handler h;

    public k_2(Handler handler) {
        this.h = handler;
    }
}
