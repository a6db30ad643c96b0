/*
 * Turns a time picked in a dialog into the chat's answer. It formats the time, shows the converted
 * text, and inserts a clone of the chat carrying that text through ChatViewModel.insertChats.
 */
package app.conversation.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import app.chat.ui2.ChatViewModel;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.util.ZDDateUtil;

import java.util.ArrayList;
import java.util.Locale;

public final class TimeSetListener2 implements TimePickerDialog.OnTimeSetListener {


    public final TextView textView;
    public final ZDChat chat;
    public final ChatViewModel submitter;


    public TimeSetListener2(TextView textView, ZDChat chat, ChatViewModel submitter) {
        this.textView = textView;
        this.chat = chat;
        this.submitter = submitter;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Builds a 24-hour HH:mm string with US-locale digits, so 9 and 5 give "09:05", before
        // ZDDateUtil.convertTimeString converts it.
        String time = String.format("%1$s:%2$s", String.format(Locale.US, "%02d", hourOfDay), String.format(Locale.US, "%02d", minute));

        String result = ZDDateUtil.convertTimeString(time);
        textView.setText(result);

        try {

            // The label is already set even if cloning fails; in that case no chat is inserted.
            ZDChat chat = this.chat.clone();
            chat.setValue(result);

            ArrayList<ZDChat> messages = new ArrayList<>();
            messages.add(chat);
            submitter.insertChats(messages);

        } catch (CloneNotSupportedException ignored) {
        }
    }
}
