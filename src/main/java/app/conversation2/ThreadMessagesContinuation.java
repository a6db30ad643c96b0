/*
 * Holds suspension state for ThreadMessagesSource.loadMessages, with room for the source, an id,
 * the resumed result and a label.
 */
package app.conversation2;

import pl.d_2;

import rl.c_2;

public final class ThreadMessagesContinuation extends c_2 {
    public ThreadMessagesSource source;
    public String id;
    public Object result;
    public int label;
    public final ThreadMessagesSource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadMessages with a null argument and this object, so the call resumes from
        // its saved state.
        return this.owner.loadMessages(null, this);
    }

    public ThreadMessagesContinuation(ThreadMessagesSource threadMessagesSource, d_2 continuation) {
        super(continuation);
        this.owner = threadMessagesSource;
    }
}
