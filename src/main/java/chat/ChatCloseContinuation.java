/*
 * Continuation for EndChatUseCase.invoke. On resume it saves the incoming value, flags label and
 * calls invoke again, passing itself as the only argument.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatCloseContinuation extends ContinuationImpl {
    public Object result;
    public final EndChatUseCase useCase;
    public int label;

    public ChatCloseContinuation(EndChatUseCase endChatUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = endChatUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR with Integer.MIN_VALUE sets the sign bit without touching the lower bits.
        label |= Integer.MIN_VALUE;
        return this.useCase.invoke(this);
    }
}
