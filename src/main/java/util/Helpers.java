package util;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

/**
 * Id sequences in the work database, and argument checks.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Returns the sequence's next value and stores the one after it; it wraps to 0 after the largest int. */
    public static int nextId(WorkDatabase database, String key) {
        Long stored = database.preferenceDao().getLongValue(key);
        int id = stored == null ? 0 : (int) stored.longValue();
        database.preferenceDao().insertPreference(new Preference(key, (long) (id == Integer.MAX_VALUE ? 0 : id + 1)));
        return id;
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
