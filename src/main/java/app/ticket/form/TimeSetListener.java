/*
 * Appends the picked time to the EditText's existing text after a space. The time is formatted as
 * HH:mm when the device uses a 24-hour clock and hh:mm a otherwise; hour 14, minute 5 gives 14:05
 * or 02:05 PM in an English locale.
 */
package app.ticket.form;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AddEditTicketActivity activity;
    public final EditText input;

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        String SYSTEM_DATE_TIME_FORMAT = "HH:mm";
        boolean is24Hr = android.text.format.DateFormat.is24HourFormat(this.activity.getApplicationContext());
        if (is24Hr) {
            format = new SimpleDateFormat(SYSTEM_DATE_TIME_FORMAT);
        }
        // Only hours and minutes are printed, so the current date and seconds carried by this Date
        // do not affect the text.
        Date RIGHT_NOW = new Date();
        RIGHT_NOW.setHours(hour);
        RIGHT_NOW.setMinutes(minute);
        String dt = this.input.getText().toString() + " " + format.format(RIGHT_NOW);
        this.input.setText(dt);
    }

    public TimeSetListener(AddEditTicketActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }
}
