package platform;

import android.app.PendingIntent;
import android.os.Build;

/** The PendingIntent mutability flag of the platform the app runs on (0 before API 23). */
public final class PlatformFlags {
    public static final int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;

    private PlatformFlags() {
    }
}
