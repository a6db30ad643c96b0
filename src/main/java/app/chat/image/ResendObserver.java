/*
 * Whenever a non-null ChatUpdate is observed, shows a chat error on the fragment with the rendered
 * tap-to-resend label and that update's chat; null values leave the fragment unchanged.
 */
package app.chat.image;

import androidx.lifecycle.Observer;

import updates.ChatUpdate;

import com.zoho.desk.conversation.util.ZDResourceUtil;

/**
 * Observes the state change and resends the chat if necessary.
 */
public final class ResendObserver implements Observer<Object> {

    public final ChatWindowFragment chatFragment;

    @Override public final void onChanged(Object chatError) {
        if ((ChatUpdate) chatError != null) {
            chatFragment.showChatError(ZDResourceUtil
                    .renderLabel(ZDResourceUtil.ZDResourceName.
                            TAP_TO_RESEND), ((ChatUpdate) chatError).chat);
        }
    }

    public ResendObserver(ChatWindowFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
}
