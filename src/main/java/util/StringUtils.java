package util;

import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * Small string, log and map helpers shared by the app, the ad module and the support SDKs.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Logs message and value together under tag. */
    public static void logMessage(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }

    public static void logDebug(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }

    public static void debugLog(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static HashMap hashMapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap mapOf(Object key, Object value) {
        return hashMapOf(key, value);
    }

    /** The value under key as a long; 0 when it is missing or not a number. */
    public static long getLong(Hashtable table, String key) {
        Object value = table.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Runs the query and closes its cursor; true when the database is inside a transaction, where
     * a VACUUM must not follow.
     */
    public static boolean runQueryInTransaction(SupportSQLiteDatabase db, String sql) {
        db.query(sql).close();
        return db.inTransaction();
    }
}
