package app.dispatch3;

import android.app.Notification;
import android.widget.SeekBar;

/** Calls of newer platform APIs, kept apart from their callers. */
public final class NotificationHelper2 {
    private NotificationHelper2() {
    }

    /** Nothing to prepare: the style class is part of the platform from API 24 on. */
    public static void prepareStyle() {
    }

    /** The style that shows a custom content view inside the standard notification frame. */
    public static Notification.Style createStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }

    public static void setProgress(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress, true);
    }
}
