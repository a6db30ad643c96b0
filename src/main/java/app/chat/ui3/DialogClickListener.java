/*
 * Runs the chosen action on the host ChatFragment, using the stored text, when a chat dialog
 * button is clicked. Mode 0 puts the text into the message input. Modes 1 to 4 clear the input and
 * send the text, formatted in 1 and 3 and raw in 2 and 4. Mode 5 and any other value record GDPR
 * consent before sending.
 */
package app.chat.ui3;

import android.content.DialogInterface;

import utils.ChatUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ChatFragment host;
    public final String text;
    public final int mode;

    public DialogClickListener(ChatFragment host, String num, int mode) {
        this.mode = mode;
        this.host = host;
        this.text = num;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ChatFragment.setTextWithCursor(host.binding.messageInput, text);
                // This branch dismisses the dialog itself, and no other branch does.
                dialog.dismiss();
                break;
            case 1:
                host.binding.messageInput.setText("");
                host.sendMessage(ChatUtils.formatText(text), null);
                break;
            case 2:
                host.binding.messageInput.setText("");
                host.sendMessage(text, null);
                break;
            case 3:
                host.binding.messageInput.setText("");
                host.sendMessage(ChatUtils.formatText(text), null);
                break;
            case 4:
                host.binding.messageInput.setText("");
                host.sendMessage(text, null);
                break;
            case 5: {
                // Consent is marked before the waiting message is sent and before the chat UI is
                // refreshed.
                host.markGdprConsent();
                host.sendWaitingMessage(text);
                host.refreshChatUi();
                break;
            }
            default: {
                host.markGdprConsent();
                host.sendMessageByStatus(text);
                break;
            }
        }
    }

}
