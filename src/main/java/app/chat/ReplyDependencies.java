package app.chat;

import app.notifications2.ChatNotifier;
import chat.helpbot.ChatStateMachine;
import chatstore.ChatStateStore;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivityForegroundStatusMonitor;

/** What the chat push needs when an agent ends the chat: the current chat, its screen, the notifier and the chat's state. */
public final class ReplyDependencies {
    public final ChatStateStore chatStateStore;
    public final ChatActivityForegroundStatusMonitor chatScreen;
    public final ChatNotifier notifier;
    public final ChatStateMachine chatSession;

    public ReplyDependencies(ChatStateStore chatStateStore, ChatActivityForegroundStatusMonitor chatScreen, ChatNotifier notifier, ChatStateMachine chatSession) {
        this.chatStateStore = chatStateStore;
        this.chatScreen = chatScreen;
        this.notifier = notifier;
        this.chatSession = chatSession;
    }
}
