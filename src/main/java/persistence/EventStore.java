package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The transport runtime's event store: its database, clock and settings; each piece of work runs
 * in one transaction.
 */
public class EventStore {
    public final SQLiteOpenHelper database;
    public final Clock clock;
    public final Config config;

    public EventStore(SQLiteOpenHelper database, Clock clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    /** How long stored events are kept, in milliseconds. */
    public static final class Config {
        public final long cleanUpAge;

        public Config(long cleanUpAge) {
            this.cleanUpAge = cleanUpAge;
        }
    }

    public Object inTransaction(StoreFunction function) {
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
