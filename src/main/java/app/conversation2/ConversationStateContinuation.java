/*
 * Holds suspension state for ConversationStateSource.loadState, keeping the resumed result and a
 * label between steps.
 */
package app.conversation2;

import pl.d_2;

import rl.c_2;

public final class ConversationStateContinuation extends c_2 {
    public Object result;
    public int label;
    public final ConversationStateSource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadState with a zero, a null and this object, so the call resumes from its
        // saved state.
        return this.owner.loadState(0, null, this);
    }

    public ConversationStateContinuation(ConversationStateSource conversationStateSource, d_2 continuation) {
        super(continuation);
        this.owner = conversationStateSource;
    }
}
