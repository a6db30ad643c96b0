package androidx.profileinstaller;

import android.util.Log;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType;

import callbacks.DisplayCallbacks;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

/**
 * The callbacks of a shown in-app message: whether its impression was logged (b), how it was
 * dismissed, the schedulers its metrics run on (e) and the data-collection gate (j).
 */
public final class b_2 implements DisplayCallbacks {
    public Object e;
    public Object j;
    public boolean b;
    public FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType dismissType;

    /** The impression was seen. */
    @Override
    public final void a() {
        b = true;
    }

    @Override
    public final void e(FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType type) {
        dismissType = type;
    }

    /** A metric was skipped because data collection is off. */
    public final void b(String what) {
        Log.d("FIAM.Headless", "Data collection is disabled, not recording: " + what);
    }

    /** Runs a metrics action on that scheduler. */
    public static void d(Object source, Object scheduler) {
        Completable.wrap((CompletableSource) source).subscribeOn((Scheduler) scheduler).subscribe();
    }
}
