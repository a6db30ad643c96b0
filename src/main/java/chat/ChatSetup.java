/*
 * Immutable holder of a ChatStateStore, kept as config, and a ChatNotifier, kept as session; it
 * has no behavior.
 */
package chat;

import chatstore.ChatStateStore;
import app.notifications2.ChatNotifier;

public final class ChatSetup {
    public final ChatStateStore config;
    public final ChatNotifier session;

    public ChatSetup(ChatStateStore chatStateStore, ChatNotifier chatNotifier) {
        this.config = chatStateStore;
        this.session = chatNotifier;
    }
}
