package display;

import android.app.Activity;

import app.inappdisplay.MessageDisplay;

/** The in-app message shown (current) on an activity, as its timers see it. */
public final class InAppDisplay {
    public final MessageDisplay current;
    public final Activity activity;

    public InAppDisplay(MessageDisplay current, Activity activity) {
        this.current = current;
        this.activity = activity;
    }
}
