package chatui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

import listeners.ResultCallback;

/** Lets the visitor pick a date for a calendar card; the choice goes to callback. */
public final class CalendarFragment extends DialogFragment {
    public ResultCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            Hashtable data = new Hashtable();
            data.put("value", date);
            if (callback != null) {
                callback.onSelected(date, data);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
