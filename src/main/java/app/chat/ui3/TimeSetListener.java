/*
 * Writes a time picked in a TimePickerDialog back into the ContextHolder of the
 * PickerClickListener that opened the dialog. Mode 0 updates the start and any other mode updates
 * the end. Each branch keeps the stored date, replaces hour and minute, and refreshes the shown
 * time.
 */
package app.chat.ui3;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Must be a PickerClickListener, because each call casts it to reach the holder.
     */
    public final View.OnClickListener listener;
    public final int mode;

    public TimeSetListener(View.OnClickListener myInputListener, int case_id) {
        this.mode = case_id;
        listener = myInputListener;

    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (mode) {
            case 0:
                SimpleDateFormat dtformatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                Calendar cal = Calendar.getInstance();

                // Seeding from fromDate keeps its day, seconds and milliseconds. Picking 14:05 on
                // day 10 gives 14:05 on day 10, which "hh:mm a" shows as 02:05 PM in an English
                // locale.
                cal.setTime(((PickerClickListener) listener).holder.fromDate);
                cal.set(Calendar.MINUTE, minute);
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);

                ((PickerClickListener) listener).holder.fromMillis = cal.getTimeInMillis();
                ((PickerClickListener) listener).holder.fromDate = new Date(((PickerClickListener) listener).holder.fromMillis);
                ((PickerClickListener) listener).holder.fromTimeText.setText(dtformatter.format(((PickerClickListener) listener).holder.fromMillis));
                ((PickerClickListener) listener).holder.onRangeChanged();
                break;
            default:
                SimpleDateFormat dtformatter1 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                Calendar cal1 = Calendar.getInstance();

                cal1.setTime(((PickerClickListener) listener).holder.toDate);
                cal1.set(Calendar.MINUTE, minute);
                cal1.set(Calendar.HOUR_OF_DAY, hourOfDay);

                ((PickerClickListener) listener).holder.toMillis = cal1.getTimeInMillis();
                ((PickerClickListener) listener).holder.toDate = new Date(((PickerClickListener) listener).holder.toMillis);
                ((PickerClickListener) listener).holder.toTimeText.setText(dtformatter1.format(((PickerClickListener) listener).holder.toMillis));
                // Only the start branch calls onRangeChanged; this branch updates the end fields
                // and text and calls no holder callback.
                break;
        }

    }

}
