/*
 * Handles a tap that cancels an in-progress upload for one chat message. It asks the chat event
 * interface to cancel the upload by message id, switches the upload widgets back to their starting
 * group, then clears the chat's value and submits it through ChatSubmitHelper. The constructor
 * only stores its collaborators; all the work happens in onClick.
 */
package app.conversation.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.chat.ui2.ChatViewModel;

import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;

public final class CancelUploadClickListener implements View.OnClickListener {


    public final ZDChatInteractionEventInterface chatEventInterface;
    public final ZDChat chat;
    public final Group group;
    public final ImageView imageView;
    public final TextView textView;
    public final Button button;
    public final Button secondButton;
    public final ProgressBar progressBar;
    public final ChatViewModel submitter;


    public CancelUploadClickListener(ZDChatInteractionEventInterface chatEventInterface, ZDChat chat, Group group, ImageView imageView, TextView textView, Button button, Button secondButton, ProgressBar progressBar, ChatViewModel submitter) {
        this.chatEventInterface = chatEventInterface;
        this.chat = chat;
        this.group = group;
        this.imageView = imageView;
        this.textView = textView;
        this.button = button;
        this.secondButton = secondButton;
        this.progressBar = progressBar;
        this.submitter = submitter;
    }

    @Override
    public final void onClick(View v) {
        String chatId = this.chat.getMessageId();
        chatEventInterface.cancelUpload(chatId);
        // Shows the group and hides every upload-status widget, which puts the view back in its
        // pre-upload state.
        this.group.setVisibility(View.VISIBLE);
        this.imageView.setVisibility(View.GONE);
        this.textView.setVisibility(View.GONE);
        this.button.setVisibility(View.GONE);
        this.secondButton.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        // Unlike the mode-1 path in ChatActionClickListener2, this changes the passed chat in
        // place rather than a clone, so anything else holding this object also sees the empty
        // value before it is submitted.
        this.chat.setValue("");
        ChatSubmitHelper.submitChat(this.chat, submitter);
    }
}
