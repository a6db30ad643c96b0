/*
 * Continuation for ChatStateProvider.loadAgentSession, with owner and nullable Long timeout slots.
 * On resume it stores the value, sets label's sign bit and calls loadAgentSession with null and
 * itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatTimeoutContinuation extends ContinuationImpl {
    public Object result;
    public final ChatStateProvider provider;
    public int label;
    public ChatStateProvider owner;
    public Long timeout;

    public ChatTimeoutContinuation(ChatStateProvider chatStateProvider, Continuation continuation) {
        super(continuation);
        this.provider = chatStateProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.provider.loadAgentSession(null, this);
    }
}
