package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.work.o_2;

public abstract class ComponentStateHelper {
    public static final String logTag = o_2.f("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        String state = "disabled";
        String tag = logTag;
        try {
            // 1 and 2 are the enabled and disabled states. The final 1 asks the system not to kill
            // the app on the change.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            o_2.d().a(tag, cls.getName() + " " + (enabled ? "enabled" : state));
        } catch (Exception e) {
            o_2 logger = o_2.d();
            StringBuilder sb = new StringBuilder();
            StringExtKt.appendClassName(cls, sb, "could not be ");
            if (enabled) {
                state = "enabled";
            }
            String message = sb.append(state).toString();
            // The failure is written through Log.d only when logger.a is at most 3. Otherwise it
            // is dropped silently.
            if (logger.a <= 3) {
                Log.d(tag, message, e);
            }
        }
    }
}
