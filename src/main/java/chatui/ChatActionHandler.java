package chatui;

import java.util.List;

/**
 * Told when the visitor's answer changes chats and their layouts, so they are stored and shown.
 */
public interface ChatActionHandler {
    void onChatsUpdated(List chats, List layouts);
}
