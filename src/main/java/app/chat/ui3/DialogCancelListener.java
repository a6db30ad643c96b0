package app.chat.ui3;

import android.content.DialogInterface;

import model.ChatMessage;

/**
 * Restores the typed message text into the input field when the dialog is cancelled.
 */
public final class DialogCancelListener
implements DialogInterface.OnCancelListener {
    public final ChatFragment fragment;
    public final String text;

    public DialogCancelListener(ChatFragment chatFragment, ChatMessage chatMessage) {
        this.fragment = chatFragment;
        // Only the text is kept, read once here; assigning a new text to the message later does
        // not change what is restored.
        this.text = chatMessage.text;
    }

    // Puts the message text back into the input field when the dialog is cancelled
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ChatFragment.setTextWithCursor(this.fragment.binding.messageInput, this.text);
    }
}
