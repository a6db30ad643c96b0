package metrics;

import android.util.Log;

import app.util2.ActionLink;

/** Records a metric of a shown in-app message; kind 2 is a click on one of its actions. */
public final class MetricsAction implements Runnable {
    public final int kind;
    public final Object callbacks;
    public final Object action;

    public MetricsAction(int kind, Object callbacks, Object action) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.action = action;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            Log.d("FIAM.Display", "Recorded click: " + ((ActionLink) action).actionUrl);
        }
    }
}
