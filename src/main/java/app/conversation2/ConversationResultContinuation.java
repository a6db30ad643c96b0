/*
 * Holds suspension state for ConversationResultSource.load, keeping the resumed result and a label
 * between steps.
 */
package app.conversation2;

import pl.d_2;

import rl.c_2;

public final class ConversationResultContinuation extends c_2 {
    public Object result;
    public int label;
    public final ConversationResultSource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters load with null arguments and this object, so the call resumes from its saved
        // state.
        return this.owner.load(null, null, this);
    }

    public ConversationResultContinuation(ConversationResultSource conversationResultSource, d_2 continuation) {
        super(continuation);
        this.owner = conversationResultSource;
    }
}
