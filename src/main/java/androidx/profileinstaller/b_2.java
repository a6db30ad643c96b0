package androidx.profileinstaller;

import android.util.Log;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType;

import callbacks.DisplayCallbacks;

/**
 * The callbacks of a shown in-app message: its impression, clicks and dismissal are recorded.
 * b tells whether the impression was recorded; e holds the schedulers, j the collection gate.
 */
public final class b_2 implements DisplayCallbacks {
    public boolean b;
    public Object e;
    public Object j;
    public Object dismissType;

    /** Records the impression once. */
    @Override
    public void a() {
        if (!b) {
            b = true;
            Log.d("FIAM.Display", "Recorded impression");
        }
    }

    /** Data collection is off: the action is skipped. */
    public void b(String action) {
        Log.d("FIAM.Display", "Intentionally skipping " + action + " because data collection is disabled");
    }

    @Override
    public void e(FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType type) {
        a();
        dismissType = type;
    }

    /** Runs the recording task (a Runnable) on the scheduler, an Executor, or else at once. */
    public static void d(Object task, Object scheduler) {
        if (!(task instanceof Runnable)) {
            return;
        }
        if (scheduler instanceof java.util.concurrent.Executor) {
            ((java.util.concurrent.Executor) scheduler).execute((Runnable) task);
        } else {
            ((Runnable) task).run();
        }
    }
}
