package store;

import android.database.sqlite.SQLiteDatabase;

import persistence.EventStore;
import persistence.StoreFunction;

/**
 * Kind 0: starts a new metrics window: the dropped-event counts are cleared and the upload time is
 * noted.
 */
public final class StoreTask implements StoreFunction {
    public final EventStore store;
    public final int kind;

    public StoreTask(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        SQLiteDatabase db = (SQLiteDatabase) value;
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }
}
