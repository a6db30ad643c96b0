/*
 * Continuation for ChatRatingSubmitter.submitRating. invokeSuspend saves the resume value, marks
 * label and re-enters submitRating with null for both value arguments and itself as the
 * continuation.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatReadContinuation extends ContinuationImpl {
    public Object result;
    public final ChatRatingSubmitter submitter;
    public int label;

    public ChatReadContinuation(ChatRatingSubmitter chatRatingSubmitter, Continuation continuation) {
        super(continuation);
        this.submitter = chatRatingSubmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps label's lower 31 bits.
        label |= Integer.MIN_VALUE;
        return this.submitter.submitRating(null, null, this);
    }
}
