package chatui;

import java.util.List;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;

/** Takes the help-center chat's answers picked on a card: the updated chats and their layouts. */
public interface ChatActionHandler {
    void onChatsUpdated(List<ZDChat> chats, List<ZDLayoutDetail> layouts);
}
