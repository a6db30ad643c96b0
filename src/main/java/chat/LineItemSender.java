/*
 * Records a line item as a chat event. sendLineItem builds a ChatEventApi for the current session
 * id with type lineItem, the given text, the system author and an empty list. It then stores the
 * event through ChatEventRepository with status RECEIVED.
 */
package chat;

import com.melvinia.beacon.internal.data.local.db.DefaultUsers;
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi;
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus;
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType;

import chatdata.ChatEventRepository;
import chatdata.ChatSession;
import chatdata.ChatSessionSource;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LineItemSender {
    public final ChatEventRepository chatEvents;
    public final ChatSessionSource sessionSource;

    public final Object sendLineItem(String str, Continuation continuation) {
        // sessionSource must be a ChatSession at run time or the cast throws ClassCastException.
        // The fourth argument is an empty string and the last is null.
        ChatEventApi chatEventApi = new ChatEventApi(((ChatSession) this.sessionSource).getId(), ChatEventType.lineItem, str, "", DefaultUsers.INSTANCE.getSYSTEM_AUTHOR_API(), java.util.Collections.emptyList(), null);
        Object store = this.chatEvents.store(chatEventApi, ChatEventStatus.RECEIVED, continuation);
        // Returns the suspension marker when store suspends, so the caller suspends too. Otherwise
        // it returns Unit and drops store's own return value.
        return store == CoroutineSingletons.COROUTINE_SUSPENDED ? store : Unit.INSTANCE;
    }

    public LineItemSender(ChatSessionSource chatSessionSource, ChatEventRepository chatEventRepository) {
        this.sessionSource = chatSessionSource;
        this.chatEvents = chatEventRepository;
    }
}
