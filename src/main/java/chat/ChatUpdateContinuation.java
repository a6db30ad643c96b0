/*
 * Continuation for ChatStateHandler.updateChat, with an owner slot. invokeSuspend saves the resume
 * value, flags label with Integer.MIN_VALUE and calls updateChat with itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatUpdateContinuation extends ContinuationImpl {
    public Object result;
    public final ChatStateHandler handler;
    public int label;
    public ChatStateHandler owner;

    public ChatUpdateContinuation(ChatStateHandler chatStateHandler, Continuation continuation) {
        super(continuation);
        this.handler = chatStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes.
        label |= Integer.MIN_VALUE;
        return this.handler.updateChat(this);
    }
}
