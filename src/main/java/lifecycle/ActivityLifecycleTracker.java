package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's started activities: io.grpc.f_2.l is true while one of them is started. */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public int started;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        io.grpc.f_2.l = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
        io.grpc.f_2.l = started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
