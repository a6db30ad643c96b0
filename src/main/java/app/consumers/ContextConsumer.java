package app.consumers;

import android.content.Context;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

/**
 * Takes the context on a background thread; kind 1 clears the image cache kept on disk there (the
 * memory cache is cleared on the main thread by the caller).
 */
public final class ContextConsumer implements Consumer<Object> {
    public final int kind;

    public ContextConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object context) {
        Glide.get((Context) context).clearDiskCache();
    }
}
