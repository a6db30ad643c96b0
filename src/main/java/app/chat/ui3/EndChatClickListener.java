/*
 * Dialog button handler that records GDPR consent and then acts through the owning ChatFragment.
 * The constructor fixes the mode: the five-argument form selects mode 0, which hands the message
 * to dispatchMessage. The four-argument form selects mode 1, which passes the message and the
 * fragment's chat to CursorUtility. It then either sends the chat or, while items are pending,
 * moves the conversation's chats and messages to a fresh chat id and opens that chat.
 */
package app.chat.ui3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;

import model.ChatMessage;
import model.ChatSession;
import com.zoho.livechat.android.provider.CursorUtility;
import providers.ChatsProvider;
import providers.MessagesProvider;
import image.cache.AppContext;
import java.util.UUID;
import utils.ChatUtils;

public final class EndChatClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final boolean reopen;
    public final boolean endChat;
    public final ChatMessage chat;
    public final ChatSession conversation;
    public final ChatFragment owner;

    public EndChatClickListener(ChatFragment chatFragment, ChatSession chatSession, ChatMessage chatItem, boolean endChat, boolean reopen) {
        mode = 0;
        this.owner = chatFragment;
        this.conversation = chatSession;
        this.chat = chatItem;
        this.endChat = endChat;
        this.reopen = reopen;
    }

    public EndChatClickListener(ChatFragment chatFragment, ChatMessage chatItem, boolean endChat, ChatSession chatSession) {
        mode = 1;
        this.owner = chatFragment;
        this.chat = chatItem;
        this.endChat = endChat;
        this.conversation = chatSession;
        // reopen is fixed to false in mode 1, so sendChat always receives false for it.
        reopen = false;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0: {
                owner.markGdprConsent();
                owner.dispatchMessage(this.conversation, this.chat, this.endChat, this.reopen);
                break;
            }
            case 1: {
                owner.markGdprConsent();

                ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();
                CursorUtility.e(resolver, chat, false);
                CursorUtility.INSTANCE.j(resolver, owner.chat, false);

                // Example: with endChat false and a pending count of 3, the else branch runs; with
                // endChat true or a count of 0, the chat is sent directly.
                if (endChat || ChatUtils.getPendingCount() <= 0) {
                    owner.sendChat(conversation, chat, reopen, false);
                } else {
                    // A random UUID serves as the new chat id. Both updates below must use this
                    // same value so the chats and messages stay linked to each other.
                    String chatId = UUID.randomUUID().toString();

                    // move the conversation's chats to a new chat id
                    ContentValues values = new ContentValues();
                    values.put("CHATID", chatId);
                    // The chat rows also take this message's text as their last message.
                    values.put("LASTMSG", chat.text);
                    resolver.update(ChatsProvider.CONTENT_URI, values, "CONVID=?", new String[]{conversation.convId});

                    // and its messages as well
                    ContentValues value1 = new ContentValues();
                    value1.put("CHATID", chatId);
                    resolver.update(MessagesProvider.CONTENT_URI, value1, "CONVID=?", new String[]{conversation.convId});

                    // The conversation is opened under its new id only after both tables point to
                    // it.
                    ChatFragment.openChat(chatId);
                }

                // Runs after either branch so the fragment shows the updated state.
                owner.refreshChatUi();
                break;
            }
        }
    }

}
