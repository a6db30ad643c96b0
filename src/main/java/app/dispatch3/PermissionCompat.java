package app.dispatch3;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/**
 * Runtime-permission helpers over ActivityCompat; state is the platform's API level they check.
 */
public final class PermissionCompat {
    public static final int state = Build.VERSION.SDK_INT;

    private PermissionCompat() {
    }

    /** Whether the screen should explain why it asks for the permission before asking again. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
