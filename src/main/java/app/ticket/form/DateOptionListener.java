/*
 * Turns a quick-pick radio choice into a date a set number of days from now, writes it formatted
 * into the date field and then clears the group. Mode 0 handles buttons one to four and any other
 * mode handles buttons five to eight.
 */
package app.ticket.form;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zoho.desk.asap.asap_tickets.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class DateOptionListener implements RadioGroup.OnCheckedChangeListener {

    public final View root;
    public final SimpleDateFormat formatter;
    public final EditText dateField;
    public final RadioGroup group;
    /**
     * Selects which set of buttons is handled; ids from the other set fall through without
     * touching the field.
     */
    public final int mode;

    public DateOptionListener(View root, SimpleDateFormat formatter, EditText dateField, RadioGroup group, int mode) {
        this.mode = mode;
        this.root = root;
        this.formatter = formatter;
        this.dateField = dateField;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(RadioGroup rg, int checkedId) {

        Calendar calendar = null;
        switch (mode){
            case 0:
                calendar = new GregorianCalendar();
                int checkedIndex;
                // Returns early unless the button for the reported id is actually checked. An id
                // outside these four, such as the -1 reported by clearCheck, breaks out without
                // writing.
                if (checkedId == R.id.dateOne) {
                    if(!((RadioButton) root.findViewById(R.id.dateOne)).isChecked()) return;
                    checkedIndex = 0;
                } else if (checkedId == R.id.dateTwo) {
                    if(!((RadioButton) root.findViewById(R.id.dateTwo)).isChecked()) return;
                    checkedIndex = 1;
                } else if (checkedId == R.id.dateThree) {
                    if(!((RadioButton) root.findViewById(R.id.dateThree)).isChecked()) return;
                    checkedIndex = 2;
                } else if (checkedId == R.id.dateFour) {
                    if(!((RadioButton) root.findViewById(R.id.dateFour)).isChecked()) return;
                    checkedIndex = 3;
                }else break;
                // Adds checkedIndex days to today, so dateThree gives today plus 2 and dateOne
                // gives today itself.
                calendar.add(Calendar.DATE, checkedIndex);
                dateField.setText(formatter.format(calendar.getTime()));
                // Clearing the selection lets the same option be picked again, since tapping an
                // already checked button raises no change.
                group.clearCheck();
                break;
            default:
                calendar = new GregorianCalendar();
                // Offsets run from 4 to 7 days; dateSix, for example, writes the date five days
                // from now.
                if (checkedId == R.id.dateFive) {
                    if(!((RadioButton) root.findViewById(R.id.dateFive)).isChecked()) return;
                    calendar.add(Calendar.DATE, 4);
                } else if (checkedId == R.id.dateSix) {
                    if(!((RadioButton) root.findViewById(R.id.dateSix)).isChecked()) return;
                    calendar.add(Calendar.DATE, 5);
                } else if (checkedId == R.id.dateSeven) {
                    if(!((RadioButton) root.findViewById(R.id.dateSeven)).isChecked()) return;
                    calendar.add(Calendar.DATE, 6);
                } else if (checkedId == R.id.dateEight) {
                    if(!((RadioButton) root.findViewById(R.id.dateEight)).isChecked()) return;
                    calendar.add(Calendar.DATE, 7);
                }else break;
                dateField.setText(formatter.format(calendar.getTime()));
                group.clearCheck();
                break;
        }

    }
}
