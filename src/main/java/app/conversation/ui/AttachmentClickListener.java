/*
 * Click handler for an attachment view that forwards the bound message and its list position to a
 * MessageActionListener, tagged with the media kind chosen at construction.
 */
package app.conversation.ui;

import android.view.View;

import chat.ui.MessageActionListener;

import com.zoho.desk.conversation.pojo.ZDMessage;

public final class AttachmentClickListener implements View.OnClickListener {
    public final MessageActionListener handler;
    public final ZDMessage message;
    public final int position;
    public final int type;

    public AttachmentClickListener(MessageActionListener messageActionListener, ZDMessage message, int position, int type) {
        this.type = type;
        this.handler = messageActionListener;
        this.message = message;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 sends AUDIO and 1 sends IMAGE; every other value, for example 2, sends VIDEO.
        switch (this.type) {
            case 0:
                this.handler.handleMessageAction(this.message, this.position, "AUDIO");
                return;
            case 1:
                this.handler.handleMessageAction(this.message, this.position, "IMAGE");
                return;
            default:
                this.handler.handleMessageAction(this.message, this.position, "VIDEO");
                return;
        }
    }
}
