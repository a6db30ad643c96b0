/*
 * Writes a date picked in a DatePickerDialog back into the ContextHolder of the
 * PickerClickListener that opened the dialog. Mode 0 updates the start fields and any other mode
 * updates the end fields. Each branch replaces only the day, keeps the earlier time of day,
 * reformats the shown text and then notifies the holder.
 */
package app.chat.ui3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Must be a PickerClickListener, because onDateSet casts it on every call to reach the shared
     * holder; any other type throws ClassCastException.
     */
    public final View.OnClickListener listener;
    public final int mode;

    public DateSetListener(View.OnClickListener listener, int case_id) {
        this.mode = case_id;
        this.listener = listener;

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        switch (mode) {
            case 0:
                Calendar cal = Calendar.getInstance();
                // Seeding from the stored millis before setting year, month and day keeps the old
                // hour, minute and second: a start of 14:30 moved to day 10 stays at 14:30 on day
                // 10. monthOfYear is zero-based, as Calendar.set expects.
                cal.setTimeInMillis(((PickerClickListener) listener).holder.fromMillis);
                cal.set(year, monthOfYear, dayOfMonth);

                ((PickerClickListener) listener).holder.fromMillis = cal.getTimeInMillis();
                ((PickerClickListener) listener).holder.fromDate = new Date(((PickerClickListener) listener).holder.fromMillis);
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                ((PickerClickListener) listener).holder.fromDateText.setText(sdf.format(((PickerClickListener) listener).holder.fromDate));
                ((PickerClickListener) listener).holder.onFromDateChanged();
                break;
            default:
                Calendar cal1 = Calendar.getInstance();
                cal1.setTimeInMillis(((PickerClickListener) listener).holder.toMillis);
                cal1.set(year, monthOfYear, dayOfMonth);

                ((PickerClickListener) listener).holder.toMillis = cal1.getTimeInMillis();
                ((PickerClickListener) listener).holder.toDate = new Date(((PickerClickListener) listener).holder.toMillis);
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                ((PickerClickListener) listener).holder.toDateText.setText(sdf1.format(((PickerClickListener) listener).holder.toDate));
                ((PickerClickListener) listener).holder.onRangeChanged();
                break;
        }

    }
}
