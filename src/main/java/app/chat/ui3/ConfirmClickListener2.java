/*
 * Dialog button handler that records GDPR consent on the owning ChatFragment and then sends the
 * stored text. It uses sendMessageByStatus when chat is allowed and the confirmed flag is false,
 * and sendNewMessage otherwise.
 */
package app.chat.ui3;

import android.content.DialogInterface;

import utils.ChatUtils;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public final boolean confirmed;
    public final String value;
    public final ChatFragment owner;

    public ConfirmClickListener2(ChatFragment chatFragment, boolean confirmed, String value) {
        this.owner = chatFragment;
        this.confirmed = confirmed;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ((ChatFragment)this.owner).markGdprConsent();

        // Example: if chat is allowed but confirmed is true, the branch is skipped and the text
        // still goes through sendNewMessage.
        if (ChatUtils.isChatAllowed() && !this.confirmed) {
            ((ChatFragment)this.owner).sendMessageByStatus(this.value);

            return;
        }

        ((ChatFragment)this.owner).sendNewMessage(this.value);
    }
}
