/*
 * Continuation for AttachmentSender.queueEvent, with a mutable owner slot. On resume it records
 * the value, sets label's sign bit and calls queueEvent with null and itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatStartContinuation extends ContinuationImpl {
    public AttachmentSender owner;
    public final AttachmentSender sender;
    public Object result;
    public int label;

    public ChatStartContinuation(AttachmentSender attachmentSender, Continuation continuation) {
        super(continuation);
        this.sender = attachmentSender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower label bits survive the OR unchanged.
        label |= Integer.MIN_VALUE;
        return this.sender.queueEvent(null, this);
    }
}
