/*
 * Continuation for ChatStateHandler.deleteUser, with UserDB and owner slots held across a
 * suspension. On resume it saves the value, sets label's sign bit and calls deleteUser with null
 * and itself.
 */
package chat;

import com.melvinia.beacon.internal.data.local.db.UserDB;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UserDeleteContinuation extends ContinuationImpl {
    public UserDB user;
    public final ChatStateHandler handler;
    public Object result;
    public int label;
    public ChatStateHandler owner;

    public UserDeleteContinuation(ChatStateHandler chatStateHandler, Continuation continuation) {
        super(continuation);
        this.handler = chatStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.handler.deleteUser(null, this);
    }
}
