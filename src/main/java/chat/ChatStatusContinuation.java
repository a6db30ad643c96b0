/*
 * Continuation for ChatMessageSender.sendMessage, holding author, text, ChatEventStatus and owner
 * slots for values kept across a suspension. On resume it saves the value, sets label's sign bit
 * and calls sendMessage with two nulls and itself.
 */
package chat;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatStatusContinuation extends ContinuationImpl {
    public String author;
    public Object result;
    public final ChatMessageSender sender;
    public ChatEventStatus status;
    public int label;
    public String text;
    public ChatMessageSender owner;

    public ChatStatusContinuation(ChatMessageSender chatMessageSender, Continuation continuation) {
        super(continuation);
        this.sender = chatMessageSender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return this.sender.sendMessage(null, null, this);
    }
}
