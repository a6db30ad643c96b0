/*
 * A date-set callback shared by two screens; the constructor used fixes the mode and how each slot
 * is read. In ticket form mode, the picked day is written into the EditText through the supplied
 * format. A datetime field then opens the time dialog, while other fields first clear the
 * quick-pick radio groups. In chat mode, the picked day is shown and stored, and once a time and
 * period are also stored, a clone of the chat carrying all three is inserted through the view
 * model.
 */
package app.ticket.form;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.conversation.pojo.ZDChat;

import app.chat.ui2.ChatViewModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    // 0: ticket form date field, 1: chat date picker
    public final int mode;

    // ticket form: field type; chat: label showing the picked date
    public final Object typeOrLabel;
    // ticket form: date input; chat: picked date
    public final Object inputOrDate;
    // ticket form: date format; chat: picked time
    public final Serializable formatOrTime;
    // ticket form: time picker shown after the date; chat: picked period
    public final Object timeDialogOrPeriod;
    // ticket form: view holding the quick-pick radio groups; chat: message to answer
    public final Object radioViewOrChat;
    // ticket form: the activity; chat: the view model receiving the answer
    public final Object activityOrViewModel;

    public DateSetListener(AddEditTicketActivity activity, String str, EditText editText, SimpleDateFormat simpleDateFormat, TimePickerDialog timePickerDialog, View view) {
        this.mode = 0;
        this.activityOrViewModel = activity;
        this.typeOrLabel = str;
        this.inputOrDate = editText;
        this.formatOrTime = simpleDateFormat;
        this.timeDialogOrPeriod = timePickerDialog;
        this.radioViewOrChat = view;
    }

    public DateSetListener(TextView textView, AtomicReference atomicReference, AtomicReference atomicReference2, AtomicReference atomicReference3, ZDChat zDChat, ChatViewModel chatViewModel) {
        this.mode = 1;
        this.typeOrLabel = textView;
        this.inputOrDate = atomicReference;
        this.formatOrTime = atomicReference2;
        this.timeDialogOrPeriod = atomicReference3;
        this.radioViewOrChat = zDChat;
        this.activityOrViewModel = chatViewModel;
    }

    /**
     * i is the year, i2 the zero-based month and i3 the day of month, as DatePickerDialog reports
     * them.
     */
    @Override // android.app.DatePickerDialog.OnDateSetListener

    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.mode) {
            case 1: {
                // The month is shifted to one-based and zero-padded, and the day is padded, giving
                // day/month/year. Day 7 of month index 0 yields "07/01/" followed by the year.
                // Locale.US keeps the digits ASCII.
                String date = String.format(Locale.US, "%02d", i2 + 1);
                date = String.format(Locale.US, "%1$s/%2$s/%3$s", String.format(Locale.US, "%02d", i3), date, i);
                ((TextView) this.typeOrLabel).setText(date);
                ((AtomicReference) this.inputOrDate).set(date);
                // Both the time and period references must already hold non-null strings. Until
                // both are non-empty nothing is sent, and picking a date only updates the label
                // and its reference.
                if (((String) ((AtomicReference) this.formatOrTime).get()).isEmpty() || ((String) ((AtomicReference) this.timeDialogOrPeriod).get()).isEmpty()) {
                    break;
                }
                try {
                    ArrayList<ZDChat> newMessages = new ArrayList<>();
                    ZDChat clonedMessage = ((ZDChat) this.radioViewOrChat).clone();
                    // The answer value joins date, time and period with single spaces, and it is
                    // set on a clone, so the source chat's value is not changed here.
                    clonedMessage.setValue((String) ((AtomicReference) this.inputOrDate).get() + " " + (String) ((AtomicReference) this.formatOrTime).get() + " " + (String) ((AtomicReference) this.timeDialogOrPeriod).get());
                    newMessages.add(clonedMessage);
                    ((ChatViewModel) this.activityOrViewModel).insertChats(newMessages);
                } catch (CloneNotSupportedException e) {
                }
                break;
            }
            default: {
                // Calendar.getInstance starts at the current moment, and set(year, month, day)
                // changes only those fields. The formatted value therefore keeps the current time
                // of day if the format prints one.
                Calendar newDate = Calendar.getInstance();
                newDate.set(i, i2, i3);
                EditText input = (EditText) this.inputOrDate;
                SimpleDateFormat format = (SimpleDateFormat) this.formatOrTime;
                // For datetime fields the date is written first and the time dialog opened
                // afterwards, so the chosen time can be appended to this text.
                if (((String) this.typeOrLabel).equalsIgnoreCase("datetime")) {
                    input.setText(format.format(newDate.getTime()));
                    ((TimePickerDialog) this.timeDialogOrPeriod).show();
                } else {
                    View radioLayout = (View) this.radioViewOrChat;
                    // Clearing the quick-pick groups before setting the text means a radio button
                    // checked in response to the new text is not undone. A null radio view skips
                    // the clearing.
                    if (radioLayout != null) {
                        RadioGroup group1Instance = (RadioGroup) radioLayout.findViewById(R.id.radioGroup1);
                        RadioGroup group2Instance = (RadioGroup) radioLayout.findViewById(R.id.radioGroup2);
                        group1Instance.clearCheck();
                        group2Instance.clearCheck();
                    }
                    input.setText(format.format(newDate.getTime()));
                }
            }
        }
    }
}
