/*
 * Holds suspension state for ConversationRefreshSource.refresh: the result of the last resumed
 * step, a label, and room for the source and an id.
 */
package app.conversation2;

import pl.d_2;

import rl.c_2;

public final class ConversationRefreshContinuation extends c_2 {
    public ConversationRefreshSource source;
    public String id;
    public Object result;
    public int label;
    public final ConversationRefreshSource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resumption, refresh is re-entered with this object, and the label's sign bit marks
        // the call as a resume.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }

    public ConversationRefreshContinuation(ConversationRefreshSource conversationRefreshSource, d_2 continuation) {
        super(continuation);
        this.owner = conversationRefreshSource;
    }
}
