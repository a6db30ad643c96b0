package com.applovin.impl.sdk;

import ads.AdHelper;

import java.util.concurrent.Callable;

/**
 * Deferred work of the ad module; kind 2 lets a waiting splash go on when its app-open step never
 * ran (its callback is still set).
 */
public final class a0_2 implements Runnable {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Callable callback = AdHelper.appOpenCallback;
            if (callback != null) {
                AdHelper.appOpenCallback = null;
                try {
                    callback.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
