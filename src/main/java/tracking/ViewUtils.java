package tracking;

import android.app.Activity;

/**
 * The live chat's visitor tracking as the consent dialog leaves it: whether the visitor has
 * answered the dialog, and whether the screens the visitor opens may be tracked.
 */
public final class ViewUtils {
    public static boolean consentHandled;
    public static boolean trackingEnabled;

    private ViewUtils() {
    }

    /** Turns tracking on or off from the given screen on; mode 0 is an answer to the dialog. */
    public static void applyTracking(Activity activity, boolean enabled, int mode) {
        trackingEnabled = enabled;
    }
}
