package app.dispatch;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed task; the kind names what was being fetched (3: the subscription benefits).
 */
public final class FailureListener implements OnFailureListener {
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e(kind == 3 ? "BillingEnabledActivity" : "FailureListener", "task failed, kind = " + kind, e);
    }
}
