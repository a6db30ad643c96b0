/*
 * Keeps a 12-hour time picker within optional bounds by remembering the last accepted time and
 * restoring it whenever a change falls outside them.
 */
package app.ui.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import app.chat.ui3.TimeSetListener;

/**
 * TimePickerDialog that rejects times before a start time and after an end time, reverting to
 * the last accepted selection.
 */
public final class BoundedTimePickerDialog extends TimePickerDialog {

    /**
     * Defaults of -1 and 100 lie outside every hour and minute, so no bound applies until these
     * fields are set.
     */
    public int minHour   = -1;
    public int minMinute = -1;
    public int maxHour   = 100;
    public int maxMinute = 100;

    public int lastHour;
    public int lastMinute;

    public BoundedTimePickerDialog(Context context, int theme, TimeSetListener callBack,
                                   int hourOfDay, int minute) {
        super(context, theme, callBack, hourOfDay, minute, false);
        lastHour   = hourOfDay;
        lastMinute = minute;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        super.onTimeChanged(view, hourOfDay, minute);

        // Minutes are checked only on the boundary hours. With a minimum of 9:30 and a maximum of
        // 17:00, 9:15 and 17:05 fail while 12:59 passes.
        boolean withinRange =
                hourOfDay >= minHour
                        && hourOfDay <= maxHour
                        && (hourOfDay != minHour || minute >= minMinute)
                        && (hourOfDay != maxHour || minute <= maxMinute);

        if (withinRange) {
            lastHour   = hourOfDay;
            lastMinute = minute;
        } else {
            updateTime(lastHour, lastMinute);
        }
    }
}
