/*
 * Continuation for AgentJoinHandler.onAgentJoined, with owner and UserApi slots for values kept
 * across a suspension. Resuming records the value, sets label's sign bit and calls onAgentJoined
 * with null and itself.
 */
package chat;

import com.melvinia.beacon.internal.data.remote.chat.UserApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UserApiContinuation extends ContinuationImpl {
    public Object result;
    public final AgentJoinHandler handler;
    public int label;
    public AgentJoinHandler owner;
    public UserApi userApi;

    public UserApiContinuation(AgentJoinHandler agentJoinHandler, Continuation continuation) {
        super(continuation);
        this.handler = agentJoinHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.handler.onAgentJoined(null, this);
    }
}
