/*
 * Receives the picked date, writes it as day/month/year into a text view, and inserts a copy of
 * the bound chat carrying that text through ChatViewModel.insertChats.
 */
package app.conversation.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zoho.desk.conversation.pojo.ZDChat;

import app.chat.ui2.ChatViewModel;

import java.util.ArrayList;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TextView view;
    public final ZDChat chat;
    public final ChatViewModel callback;

    public DateSetListener(TextView textView, ZDChat zDChat, ChatViewModel sender2) {
        this.view = textView;
        this.chat = zDChat;
        this.callback = sender2;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker months are zero-based, so i2 + 1 is shown. Day and month are zero-padded and
        // the year is not, so day 5 of month index 0 becomes 05/01/ followed by the year.
        String format = String.format(Locale.US, "%1$s/%2$s/%3$s", String.format(Locale.US, "%02d", Integer.valueOf(i3)), String.format(Locale.US, "%02d", Integer.valueOf(i2 + 1)), Integer.valueOf(i));
        this.view.setText(format);
        // The view is updated before cloning, so a clone failure leaves the text shown but inserts
        // nothing.
        try {
            ZDChat clone = this.chat.clone();
            clone.setValue(format);
            ChatViewModel chatViewModel = this.callback;
            ArrayList arrayList = new ArrayList();
            arrayList.add(clone);
            chatViewModel.insertChats(arrayList);
        } catch (CloneNotSupportedException unused) {
        }
    }
}
