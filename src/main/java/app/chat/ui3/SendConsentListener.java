package app.chat.ui3;

import android.content.DialogInterface;

import model.ChatMessage;
import model.ChatSession;

/**
 * Accepting the consent before a message goes out: consent is kept, then the message is sent,
 * either as the first message of a new conversation or into the chat it belongs to.
 */
public final class SendConsentListener implements DialogInterface.OnClickListener {
    public final ChatFragment host;
    public final ChatSession session;
    public final ChatMessage message;
    public final boolean newConversation;
    public final boolean isOnline;
    public final boolean buildInput;
    public final boolean save;

    public SendConsentListener(ChatFragment host, ChatMessage message, boolean isOnline, ChatSession newChat) {
        this.host = host;
        this.session = newChat;
        this.message = message;
        this.newConversation = true;
        this.isOnline = isOnline;
        this.buildInput = false;
        this.save = false;
    }

    public SendConsentListener(ChatFragment host, ChatSession session, ChatMessage message, boolean buildInput, boolean save) {
        this.host = host;
        this.session = session;
        this.message = message;
        this.newConversation = false;
        this.isOnline = true;
        this.buildInput = buildInput;
        this.save = save;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.markGdprConsent();
        if (newConversation) {
            // Consent is now given, so the conversation starts without asking again.
            host.sendNewConversation(session, message.text, 0, isOnline, message.respondedValue);
        } else {
            host.dispatchMessage(session, message, buildInput, save);
        }
    }
}
