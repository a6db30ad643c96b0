package firestore.tasks;

import android.database.Cursor;

import util.ValueConsumer;

import java.util.Set;

/**
 * Collects from cursor rows: kind 2 flags that a BUILD_OVERLAYS migration is pending, kind 3
 * gathers the user ids of column 0.
 */
public final class RowCollector implements ValueConsumer {
    public final Object target;
    public final int kind;

    public RowCollector(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        String column = ((Cursor) value).getString(0);
        if (kind == 2) {
            if ("BUILD_OVERLAYS".equals(column)) {
                ((Boolean[]) target)[0] = Boolean.TRUE;
            }
        } else {
            ((Set) target).add(column);
        }
    }
}
