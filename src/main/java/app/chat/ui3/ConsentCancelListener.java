package app.chat.ui3;

import android.content.DialogInterface;

/** Leaving the consent dialog: the text the visitor wrote goes back into the input. */
public final class ConsentCancelListener implements DialogInterface.OnCancelListener {
    public final ChatFragment host;
    public final String text;
    public final int mode;

    public ConsentCancelListener(ChatFragment host, String text, int mode) {
        this.host = host;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ChatFragment.setTextWithCursor(host.binding.messageInput, text);
    }
}
