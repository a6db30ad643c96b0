package app.chat;

import app.notifications2.ChatNotifier;
import chatstore.ChatStateStore;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivityForegroundStatusMonitor;

/** What the chat push needs to tell of an idle chat: the current chat, whether its screen is in front, and the notifier. */
public final class InactivityDependencies {
    public final ChatStateStore chatStateStore;
    public final ChatActivityForegroundStatusMonitor chatScreen;
    public final ChatNotifier notifier;

    public InactivityDependencies(ChatStateStore chatStateStore, ChatActivityForegroundStatusMonitor chatScreen, ChatNotifier notifier) {
        this.chatStateStore = chatStateStore;
        this.chatScreen = chatScreen;
        this.notifier = notifier;
    }
}
