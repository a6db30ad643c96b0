/*
 * Continuation for ChatStartCoordinator.startChat, carrying owner, ChatStateStore and text slots
 * for values held across a suspension. invokeSuspend records the resume value, sets the sign bit
 * of label and re-enters startChat with itself.
 */
package chat;

import chatstore.ChatStateStore;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatRetryContinuation extends ContinuationImpl {
    public ChatStartCoordinator owner;
    public ChatStateStore store;
    public Object result;
    public int label;
    public String text;
    public final ChatStartCoordinator coordinator;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return coordinator.startChat(this);
    }

    public ChatRetryContinuation(ChatStartCoordinator chatStartCoordinator, Continuation continuation) {
        super(continuation);
        this.coordinator = chatStartCoordinator;
    }
}
