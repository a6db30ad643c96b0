/*
 * Continuation for ChatStarter.startChat, with slots for a list, a text and an owner kept across a
 * suspension. On resume it records the value, sets label's sign bit and calls startChat with two
 * nulls and itself.
 */
package chat;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatEventsContinuation extends ContinuationImpl {
    public List group;
    public String text;
    public Object result;
    public final ChatStarter starter;
    public int label;
    public ChatStarter owner;

    public ChatEventsContinuation(ChatStarter chatStarter, Continuation continuation) {
        super(continuation);
        this.starter = chatStarter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.starter.startChat(null, null, this);
    }
}
