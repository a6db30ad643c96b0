/*
 * Handles a thread's uncaught exception in three steps: it shows an apology toast, sets an alarm
 * that relaunches the app at one of two activities, and then hands the exception to the wrapped
 * handler. Each of the first two steps has its own try block, so a failing toast or a failing
 * restart still reaches the wrapped handler.
 */
package app.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.selrivio.ads_module.R;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    /**
     * Must be non-null, because the last step of uncaughtException calls it without a check.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Intent intent;
        try {
            Toast.makeText(context, "Dear user, Apologies. Our developers have been notified and we will push an update soon.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The target depends on whether the app_name string contains the substring.
            // Class.forName throws if the class is absent; the catch below swallows that, so no
            // alarm is set.
            if (context.getString(R.string.app_name).contains("Email")) {
                intent = new Intent(context, Class.forName("com.rpdev.lib_nativeemail.activities.ControlActivity"));
            } else {
                intent = new Intent(context, Class.forName("com.rpdev.docreadermain.SplashActivity"));
            }
            // The trigger time is the current time, so the pending activity fires as soon as the
            // alarm is delivered.
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, intent.getFlags());
            ((AlarmManager) context.getSystemService("alarm")).set(1, System.currentTimeMillis(), activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        defaultHandler.uncaughtException(thread, throwable);
    }
}
