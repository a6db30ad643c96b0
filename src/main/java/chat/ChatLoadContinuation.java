/*
 * Continuation for ChatEventSync.syncChatEvents, with two extra slots, first and second, for
 * values held across a suspension. Resuming records the value, sets label's sign bit and re-enters
 * syncChatEvents with itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatLoadContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public final ChatEventSync sync;
    public int label;
    public ChatEventSync second;

    public ChatLoadContinuation(ChatEventSync chatEventSync, Continuation continuation) {
        super(continuation);
        this.sync = chatEventSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.sync.syncChatEvents(this);
    }
}
