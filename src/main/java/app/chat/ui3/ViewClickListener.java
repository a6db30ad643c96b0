/*
 * Click handler for ChatFragment views, with the action chosen by mode. Mode 0 starts a
 * ChatRequestThread for the current chat and hides the retry view. Mode 1 switches the screen from
 * connecting to an active message input. Mode 2, like any other mode, opens a fixed web address.
 */
package app.chat.ui3;

import android.view.View;

import chat.network.ChatRequestThread;
import model.ChatSession;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.comm.LiveChatAdapter;
import livechat.LiveChatHelper;
import app.livechat.core.ChatConnector;
import utils.ChatUtils;

public final class ViewClickListener implements View.OnClickListener {

    public final int mode;
    public final ChatFragment owner;

    public ViewClickListener(ChatFragment chatFragment, int mode) {
        this.mode = mode;
        this.owner = chatFragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {

            case 0: {
                // Nothing happens while disconnected, so the retry view stays visible for another
                // attempt.
                if (ChatConnector.status == LiveChatAdapter.Status.CONNECTED) {
                    ChatSession session;
                    (new ChatRequestThread((session = this.owner.chat).visitorId, session.token, session.chatId)).start();
                    this.owner.binding.retryView.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                // A retry thread starts only when not connected, but the input below is enabled
                // either way.
                if (ChatConnector.status != LiveChatAdapter.Status.CONNECTED) LiveChatHelper.startRetryThread();

                this.owner.binding.connectingView.setVisibility(View.GONE);
                this.owner.actionBar.setTitle(R.string.livechat_messages_title);
                this.owner.binding.messagesView.setVisibility(View.VISIBLE);
                this.owner.binding.inputContainer.setVisibility(View.VISIBLE);
                this.owner.binding.inputContainer.setAlpha(1);
                this.owner.binding.inputField.setEnabled(true);
                // The fragment itself listens to text changes in the input field.
                this.owner.binding.inputField.addTextChangedListener(this.owner);
                this.owner.binding.inputField.setHint(R.string.livechat_message_input_hint);
                this.owner.updateSendButton(true);
                this.owner.updateAttachButton();
                // Focus is requested before the keyboard is shown, so typing goes into the input
                // field.
                this.owner.binding.inputField.requestFocus();
                ChatUtils.showKeyboard(this.owner.binding.inputField.getContext());
                break;
            }
            case 2:
            default: {
                ChatUtils.openUrl("https://chatwidget.example/");
            }

        }
    }

}
