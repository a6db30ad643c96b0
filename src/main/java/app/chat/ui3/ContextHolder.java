package app.chat.ui3;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Date;
import java.util.Map;

import model.CardInput;

/**
 * The date and time range card's screen: the card's input rules, the chosen start and end (as dates
 * and millis), the chosen time zone, and the views the pickers (PickerClickListener, DateSetListener,
 * TimeSetListener) open from and write to.
 */
public class ContextHolder extends Fragment {
    public CardInput input;
    public Date fromDate = new Date();
    public Date toDate;
    public long fromMillis;
    public long toMillis;
    public Map timeZone;
    public View fromDateLayout;
    public View fromTimeLayout;
    public View toTimeLayout;
    public TextView fromDateText;
    public TextView fromTimeText;
    public TextView toDateText;
    public TextView toTimeText;
    public TextView timeZoneText;

    /** A new start drops an end that now lies before it. */
    public void onFromDateChanged() {
        if (toDate != null && toDate.before(fromDate)) {
            toDate = null;
            toMillis = 0;
            toDateText.setText("");
            toTimeText.setText("");
        }
        onRangeChanged();
    }

    /** Told when the end changes; the card reads the range when it is sent. */
    public void onRangeChanged() {
    }
}
