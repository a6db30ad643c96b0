/*
 * Enables or disables an app component through the PackageManager and logs the outcome; exceptions
 * from the change are caught and logged, never rethrown.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.work.Logger;

public abstract class ComponentStateHelper {
    public static final String logTag = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        String state = "disabled";
        String tag = logTag;
        try {
            // 1 and 2 are the enabled and disabled states; flag 1 keeps the app's process running
            // through the change.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Logger.get().debug(tag, cls.getName() + " " + (enabled ? "enabled" : state));
        } catch (Exception e) {
            Logger logger = Logger.get();
            StringBuilder sb = new StringBuilder();
            StringExtKt.appendClassName(cls, sb, "could not be ");
            if (enabled) {
                // state starts as disabled, so it is switched only for a failed enable.
                state = "enabled";
            }
            String message = sb.append(state).toString();
            // The failure is written at debug level, so it shows only when the work logger's level
            // allows debug messages.
            logger.debug(tag, message, e);
        }
    }
}
