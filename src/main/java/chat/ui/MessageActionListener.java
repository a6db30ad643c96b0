/*
 * Lets views act on a message and fetch the newest one.
 */
package chat.ui;

import com.zoho.desk.conversation.pojo.ZDMessage;

public interface MessageActionListener {
    void handleMessageAction(ZDMessage message, int position, String accessibilityDescription);

    ZDMessage getLatestMessage();
}
