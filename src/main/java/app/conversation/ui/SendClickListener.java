/*
 * Submit button handler that disables the tapped view and the stored button, then passes the
 * message, the rendered EMPTY label and the view model to ChatMessageUtil.validateAndSubmit.
 */
package app.conversation.ui;

import android.view.View;
import android.widget.Button;

import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ChatMessageUtil;

import app.chat.ui2.ChatViewModel;

public final class SendClickListener implements View.OnClickListener {
    public final Button button;
    public final ZDMessage message;
    public final ChatViewModel callback;

    public SendClickListener(Button button2, ZDMessage zDMessage, ChatViewModel sender2) {
        this.button = button2;
        this.message = zDMessage;
        this.callback = sender2;
    }

    @Override
    public final void onClick(View view) {
        // Disabling both controls first keeps a second tap from submitting the same message again.
        view.setClickable(false);
        view.setEnabled(false);
        this.button.setClickable(false);
        this.button.setEnabled(false);
        view.getContext();
        ChatMessageUtil.validateAndSubmit(this.message, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMPTY), this.callback);
    }
}
