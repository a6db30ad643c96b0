package actions;

import android.app.Activity;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import com.pelteno.recover.deleted.messages.SplashActivity;
import com.pelteno.recover.deleted.messages.SplashNavigator;

import java.util.concurrent.Callable;

import app.proto.AppUtils;

/**
 * What runs once an ad has been shown or skipped. Kind 4 closes the screen; kind 5 moves the splash
 * on: to the intro on a first run, else asks for the permissions still missing (request 21), else
 * to the main screen.
 */
public final class ActivityCallable implements Callable<Object> {
    public final Activity activity;
    public final int kind;

    public ActivityCallable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 5: {
                SplashActivity splash = (SplashActivity) activity;
                if (!AppUtils.getPreferences(splash).getBoolean("isOnBoardingDone", false)) {
                    new Handler().postDelayed(new SplashNavigator(splash, 1), 0L);
                } else if (AppUtils.hasMissingPermissions(splash, splash.requiredPermissions)) {
                    splash.permissionRequested = true;
                    ActivityCompat.requestPermissions(splash, splash.requiredPermissions, 21);
                } else {
                    splash.proceedAfterDelay();
                }
                return null;
            }
            default:
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                return null;
        }
    }
}
