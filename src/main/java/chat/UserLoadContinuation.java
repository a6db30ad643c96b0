/*
 * Continuation for ChatStateHandler.loadUser, with owner and UserDB slots. invokeSuspend stores
 * the resume value, marks label with Integer.MIN_VALUE and re-enters loadUser with itself.
 */
package chat;

import com.melvinia.beacon.internal.data.local.db.UserDB;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UserLoadContinuation extends ContinuationImpl {
    public ChatStateHandler owner;
    public UserDB user;
    public Object result;
    public final ChatStateHandler handler;
    public int label;

    public UserLoadContinuation(ChatStateHandler chatStateHandler, Continuation continuation) {
        super(continuation);
        this.handler = chatStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the rest of label is kept.
        label |= Integer.MIN_VALUE;
        return this.handler.loadUser(this);
    }
}
