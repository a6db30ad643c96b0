package app.proto;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import androidx.room.RoomDatabase;

/**
 * The app's preference, database and access helpers (the same preferences as
 * AccountsUrls.getPreferences).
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

    /** True when any of the permissions is not granted; null or empty asks for none. */
    public static boolean hasMissingPermissions(Context context, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the user has granted this app notification access. */
    public static boolean isNotificationListenerEnabled(Context context) {
        String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return enabledListeners != null && enabledListeners.contains(context.getPackageName());
    }
}
