package app.chatutil;

import java.util.Hashtable;

import model.ChatSession;

/** The visitor chat as the host app's listeners see it. */
public final class ChatUtils {
    /** A chat's ids, question and status. */
    public static Hashtable toVisitorChat(ChatSession chat) {
        Hashtable visitorChat = new Hashtable();
        if (chat.chatId != null) {
            visitorChat.put("chatId", chat.chatId);
        }
        if (chat.convId != null) {
            visitorChat.put("convId", chat.convId);
        }
        if (chat.question != null) {
            visitorChat.put("question", chat.question);
        }
        visitorChat.put("status", chat.status);
        return visitorChat;
    }
}
