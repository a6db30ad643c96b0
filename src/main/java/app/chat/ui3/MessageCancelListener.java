package app.chat.ui3;

import android.content.DialogInterface;

import model.ChatMessage;

/** Leaving the consent dialog of a new conversation: its message goes back into the input. */
public final class MessageCancelListener implements DialogInterface.OnCancelListener {
    public final ChatFragment host;
    public final ChatMessage message;

    public MessageCancelListener(ChatFragment host, ChatMessage message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ChatFragment.setTextWithCursor(host.binding.messageInput, message.text);
    }
}
