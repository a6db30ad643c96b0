package com.zoho.desk.conversation.util;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.List;

/** The description of a ticket raised from a chat: the conversation, one line a message. */
public final class ZDSubmitTicketUtil {
    private ZDSubmitTicketUtil() {
    }

    public static String getDescription(List<ZDMessage> messages) {
        StringBuilder description = new StringBuilder();
        // The list is newest first; the description reads oldest first.
        for (int i = messages.size() - 1; i >= 0; i--) {
            ZDChat chat = messages.get(i).getChat();
            if (chat == null) {
                continue;
            }
            String text = chat.getMessage() != null && !chat.getMessage().isEmpty() ? chat.getMessage() : chat.getValue();
            if (text == null || text.isEmpty()) {
                continue;
            }
            String who = "out".equals(chat.getDirection()) ? ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.YOU)
                    : chat.getActorInfo() != null ? chat.getActorInfo().getName() : "";
            description.append(who).append(": ").append(text).append("\n");
        }
        return description.toString().trim();
    }
}
