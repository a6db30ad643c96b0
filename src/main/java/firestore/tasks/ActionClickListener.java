package firestore.tasks;

import com.google.common.base.Supplier;

/** Hands out the local store to a background job; kind 0 index backfill, 1 garbage collection. */
public final class ActionClickListener implements Supplier {
    public final CarouselCompletionListener localStore;
    public final int kind;

    public ActionClickListener(CarouselCompletionListener localStore, int kind) {
        this.localStore = localStore;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return localStore;
    }
}
