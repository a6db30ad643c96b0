package mapping;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import persistence.StoreFunction;

/**
 * Kind 2: reads rows of (log source, reason, count) into counts by source and reason.
 */
public final class RowMapper implements StoreFunction {
    public final int kind;

    public RowMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        Map<String, Map<Integer, Long>> counts = new HashMap<>();
        while (cursor.moveToNext()) {
            Map<Integer, Long> bySource = counts.get(cursor.getString(0));
            if (bySource == null) {
                bySource = new HashMap<>();
                counts.put(cursor.getString(0), bySource);
            }
            bySource.put(cursor.getInt(1), cursor.getLong(2));
        }
        return counts;
    }
}
