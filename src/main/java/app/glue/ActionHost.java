package app.glue;

import android.app.Activity;

/**
 * Holds the activity a custom tab was opened from, for the tab's service connection.
 */
public final class ActionHost {
    public final Activity activity;

    public ActionHost(Activity activity) {
        this.activity = activity;
    }
}
