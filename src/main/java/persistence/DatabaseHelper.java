package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.SystemClock;

import sync.CriticalSectionGuard;
import sync.GuardedSection;

/**
 * Database helpers of the event store: guarded work runs in one transaction of its database, and
 * a step that finds the database locked is tried again for a while.
 */
public class DatabaseHelper implements CriticalSectionGuard {
    /** How long a locked database is waited for, in milliseconds. */
    private static final long LOCK_TIMEOUT_MS = 10_000;
    private static final long LOCK_RETRY_MS = 50;

    public final EventStore store;

    public DatabaseHelper(EventStore store) {
        this.store = store;
    }

    /** Reads the cursor with the function and closes it afterwards. */
    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public SQLiteDatabase getDatabase() {
        return (SQLiteDatabase) runWithRetry(() -> store.database.getWritableDatabase(), error -> {
            throw new sync.StoreException("Timed out while trying to open the database", (Throwable) error);
        });
    }

    @Override
    public <T> T runGuarded(GuardedSection<T> section) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            T result = section.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Runs the step, again while the database is locked; when the wait is over, the failure function gets the error. */
    public Object runWithRetry(GuardedSection<?> step, StoreFunction onFailure) {
        long start = SystemClock.elapsedRealtime();
        while (true) {
            try {
                return step.execute();
            } catch (SQLiteDatabaseLockedException e) {
                if (SystemClock.elapsedRealtime() - start >= LOCK_TIMEOUT_MS) {
                    return onFailure.apply(e);
                }
                SystemClock.sleep(LOCK_RETRY_MS);
            }
        }
    }
}
