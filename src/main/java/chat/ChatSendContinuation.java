/*
 * Continuation for AgentAvailabilityChecker.isAgentAvailable. Resuming saves the value into
 * result, flags label and calls isAgentAvailable again with this object.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatSendContinuation extends ContinuationImpl {
    public Object result;
    public final AgentAvailabilityChecker checker;
    public int label;

    public ChatSendContinuation(AgentAvailabilityChecker agentAvailabilityChecker, Continuation continuation) {
        super(continuation);
        this.checker = agentAvailabilityChecker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets just the sign bit; for example, 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return this.checker.isAgentAvailable(this);
    }
}
