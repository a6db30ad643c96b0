package updates;

import com.zoho.desk.conversation.pojo.ZDChat;

/** A chat message whose sending failed, handed to the screen so it can offer a resend. */
public final class ChatUpdate {
    public ZDChat chat;
}
