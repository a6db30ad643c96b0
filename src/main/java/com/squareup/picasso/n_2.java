package com.squareup.picasso;

import android.graphics.Bitmap;

/**
 * A memory cache of decoded bitmaps that holds at most maxSize bytes, dropping the least recently
 * used first.
 */
public final class n_2 implements Cache {
    private final android.util.LruCache<String, Bitmap> cache;

    public n_2(int maxSize) {
        this.cache = new android.util.LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        };
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public void set(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    @Override
    public int size() {
        return cache.size();
    }

    @Override
    public int maxSize() {
        return cache.maxSize();
    }

    @Override
    public void clear() {
        cache.evictAll();
    }

    @Override
    public void clearKeyUri(String uri) {
        for (String key : cache.snapshot().keySet()) {
            if (key.startsWith(uri) && key.length() > uri.length() && key.charAt(uri.length()) == '\n') {
                cache.remove(key);
            }
        }
    }
}
