package app.chat.ui3;

import android.content.DialogInterface;

import utils.ChatUtils;

/**
 * Accepting the consent for the question the chat was opened with: consent is kept, then the
 * question goes out by the chat's status (a triggered chat with an open form) or as a new message.
 */
public final class QuestionConsentListener implements DialogInterface.OnClickListener {
    public final ChatFragment host;
    public final boolean formDone;
    public final String question;

    public QuestionConsentListener(ChatFragment host, boolean formDone, String question) {
        this.host = host;
        this.formDone = formDone;
        this.question = question;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.markGdprConsent();
        if (ChatUtils.isTriggeredChat() && !formDone) {
            host.sendMessageByStatus(question);
        } else {
            host.sendNewMessage(question);
        }
    }
}
