/*
 * Continuation for ChatStateProvider.loadChatEvents. invokeSuspend saves the resume value, marks
 * label with its top bit and re-enters loadChatEvents with this object.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatFlushContinuation extends ContinuationImpl {
    public Object result;
    public final ChatStateProvider provider;
    public int label;

    public ChatFlushContinuation(ChatStateProvider chatStateProvider, Continuation continuation) {
        super(continuation);
        this.provider = chatStateProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of label are kept by the OR.
        label |= Integer.MIN_VALUE;
        return this.provider.loadChatEvents(this);
    }
}
