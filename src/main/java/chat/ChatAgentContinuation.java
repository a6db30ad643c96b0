/*
 * Continuation for ChatStateHandler.onAgent that keeps the handler, a label and the resume value.
 * invokeSuspend records the value and re-enters onAgent with itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatAgentContinuation extends ContinuationImpl {
    public Object result;
    public final ChatStateHandler handler;
    public int label;

    public ChatAgentContinuation(ChatStateHandler chatStateHandler, Continuation continuation) {
        super(continuation);
        this.handler = chatStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits stay as they were.
        label |= Integer.MIN_VALUE;
        return this.handler.onAgent(this);
    }
}
