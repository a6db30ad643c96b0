/*
 * Continuation for UserChatEventSync.syncUser, with a mutable owner slot beside the fixed sync
 * target. Resuming stores the value, flags label and calls syncUser with 0L and itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatDelayContinuation extends ContinuationImpl {
    public Object result;
    public final UserChatEventSync sync;
    public int label;
    public UserChatEventSync owner;

    public ChatDelayContinuation(UserChatEventSync userChatEventSync, Continuation continuation) {
        super(continuation);
        this.sync = userChatEventSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // 0L is passed on every resume, whatever the first call used.
        return this.sync.syncUser(0L, this);
    }
}
