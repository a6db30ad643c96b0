/*
 * Continuation for LocalChatEventCreator.createLocalEvent. When resumed it keeps the incoming
 * value in result, flags label and calls createLocalEvent with null and itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatPollContinuation extends ContinuationImpl {
    public Object result;
    public final LocalChatEventCreator creator;
    public int label;

    public ChatPollContinuation(LocalChatEventCreator localChatEventCreator, Continuation continuation) {
        super(continuation);
        this.creator = localChatEventCreator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE alters only the sign bit; for example, 3 turns into
        // 0x80000003.
        label |= Integer.MIN_VALUE;
        return this.creator.createLocalEvent(null, this);
    }
}
