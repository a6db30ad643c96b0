package com.zoho.livechat.android.listeners;

import image.cache.CachedImageEntry;

/** Told each second while a client action is awaited, and when the wait is over. */
public interface LoaderTimerListener {
    void onTick(int seconds);

    void onFinish(CachedImageEntry entry);
}
