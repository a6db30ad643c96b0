/*
 * Receives a picked time, shows it in a text view and stores it in hourRef. When minuteRef and
 * zoneRef already hold text, it inserts a copy of the bound chat whose value joins the three refs.
 */
package app.conversation.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.util.ZDDateUtil;

import app.chat.ui2.ChatViewModel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TextView view;
    public final AtomicReference zoneRef;
    public final ChatViewModel callback;
    public final AtomicReference hourRef;
    public final ZDChat chat;
    public final AtomicReference minuteRef;

    public TimeSetListener(TextView textView, AtomicReference atomicReference, AtomicReference atomicReference2, AtomicReference atomicReference3, ZDChat zDChat, ChatViewModel sender2) {
        this.view = textView;
        this.hourRef = atomicReference;
        this.minuteRef = atomicReference2;
        this.zoneRef = atomicReference3;
        this.chat = zDChat;
        this.callback = sender2;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // i is the hour of day and i2 the minute, each zero-padded, so 9 and 5 give 09:05.
        // ZDDateUtil.convertTimeString then produces the string that is displayed and stored.
        String displayTime = ZDDateUtil.convertTimeString(String.format("%1$s:%2$s", String.format(Locale.US, "%02d", new Object[]{Integer.valueOf(i)}), String.format(Locale.US, "%02d", new Object[]{Integer.valueOf(i2)})));
        this.view.setText(displayTime);
        this.hourRef.set(displayTime);
        // The refs must hold non-null strings. The value is minuteRef, hourRef and zoneRef in that
        // order, separated by single spaces.
        if (!((String) this.minuteRef.get()).isEmpty() && !((String) this.zoneRef.get()).isEmpty()) {
            try {
                ArrayList arrayList = new ArrayList();
                ZDChat clone = this.chat.clone();

                clone.setValue(this.minuteRef.get() + " " + this.hourRef.get() + " " + this.zoneRef.get());
                arrayList.add(clone);
                this.callback.insertChats(arrayList);
            } catch (CloneNotSupportedException unused) {
            }
        }
    }
}
