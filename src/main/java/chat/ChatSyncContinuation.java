/*
 * Continuation for ChatDataReset.resetChat, with a mutable owner slot. Resuming records the value,
 * sets label's top bit and calls resetChat with this object.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatSyncContinuation extends ContinuationImpl {
    public Object result;
    public final ChatDataReset dataReset;
    public int label;
    public ChatDataReset owner;

    public ChatSyncContinuation(ChatDataReset chatDataReset, Continuation continuation) {
        super(continuation);
        this.dataReset = chatDataReset;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The other bits of label are left unchanged.
        label |= Integer.MIN_VALUE;
        return this.dataReset.resetChat(this);
    }
}
