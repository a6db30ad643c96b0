package app.chat.image;

import androidx.lifecycle.Observer;

import chaterror.ChatError;

import com.zoho.desk.conversation.util.ZDResourceUtil;

/**
 * Observes the state change and resends the chat if necessary.
 */
public final class ResendObserver implements Observer<Object> {

    public final ChatWindowFragment chatFragment;

    @Override public final void onChanged(Object chatError) {
        // A null error is ignored. Otherwise the failed chat gets the tap-to-resend label.
        if ((ChatError)chatError != null) {
            chatFragment.showChatError(ZDResourceUtil
                    .renderLabel(ZDResourceUtil.ZDResourceName.
                            TAP_TO_RESEND), ((ChatError)chatError).chat);
        }
    }

    public ResendObserver(ChatWindowFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
}
