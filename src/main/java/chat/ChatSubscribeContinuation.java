/*
 * Continuation for ChatStateProvider.loadChatState, with an owner slot. invokeSuspend stores the
 * resume value, marks label with its sign bit and re-enters loadChatState with itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatSubscribeContinuation extends ContinuationImpl {
    public Object result;
    public final ChatStateProvider provider;
    public int label;
    public ChatStateProvider owner;

    public ChatSubscribeContinuation(ChatStateProvider chatStateProvider, Continuation continuation) {
        super(continuation);
        this.provider = chatStateProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR leaves the lower 31 bits as they are.
        label |= Integer.MIN_VALUE;
        return this.provider.loadChatState(this);
    }
}
