package app.conversation.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zoho.desk.conversation.pojo.ZDChat;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.ui2.ChatViewModel;

/**
 * The date picker of a date-time card: shows the date as dd/MM/yyyy, keeps it in dateRef and
 * sends date, time and zone once the time and the zone are chosen too.
 */
public final class ZonedDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TextView view;
    public final AtomicReference dateRef;
    public final AtomicReference timeRef;
    public final AtomicReference zoneRef;
    public final ZDChat chat;
    public final ChatViewModel callback;

    public ZonedDateSetListener(TextView textView, AtomicReference dateRef, AtomicReference timeRef, AtomicReference zoneRef, ZDChat chat, ChatViewModel callback) {
        this.view = textView;
        this.dateRef = dateRef;
        this.timeRef = timeRef;
        this.zoneRef = zoneRef;
        this.chat = chat;
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String date = String.format(Locale.US, "%02d/%02d/%d", day, month + 1, year);
        this.view.setText(date);
        this.dateRef.set(date);
        if (!((String) this.timeRef.get()).isEmpty() && !((String) this.zoneRef.get()).isEmpty()) {
            try {
                ZDChat clone = this.chat.clone();
                clone.setValue(date + " " + this.timeRef.get() + " " + this.zoneRef.get());
                ArrayList chats = new ArrayList();
                chats.add(clone);
                this.callback.insertChats(chats);
            } catch (CloneNotSupportedException unused) {
            }
        }
    }
}
