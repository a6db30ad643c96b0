package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import persistence.EventStore;
import persistence.StoreFunction;

/**
 * Kind 1: deletes the stored events older than the cutoff and answers how many went.
 */
public final class j_2 implements StoreFunction {
    public final EventStore store;
    public final long cutoff;
    public final int kind;

    public j_2(EventStore store, long cutoff, int kind) {
        this.store = store;
        this.cutoff = cutoff;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        SQLiteDatabase db = (SQLiteDatabase) value;
        return db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
    }
}
