package app.proto;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.RoomDatabase;

/**
 * The app's preference and database helpers (the same preferences as AccountsUrls.getPreferences).
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return AccountsUrls.getPreferences(context);
    }

    /** Keeps the chosen night mode, read back on the next start as "night_mode". */
    public static void saveNightMode(Context context, int nightMode) {
        getPreferences(context).edit().putInt("night_mode", nightMode).apply();
    }

    public static RoomDatabase.Builder databaseBuilder(Context context, Class databaseClass, String name) {
        return AccountsUrls.databaseBuilder(context, databaseClass, name);
    }
}
