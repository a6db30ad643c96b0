package persistence;

import android.database.Cursor;

/**
 * Database helpers of the event store.
 */
public class DatabaseHelper {
    /** Reads the cursor with the function and closes it afterwards. */
    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
