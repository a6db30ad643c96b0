/*
 * Continuation for HelpBotTypingIndicator.updateTypingIndicator, with an owner slot. On resume it
 * stores the value, sets label's sign bit and calls updateTypingIndicator with false and itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatResumeContinuation extends ContinuationImpl {
    public Object result;
    public final HelpBotTypingIndicator indicator;
    public int label;
    public HelpBotTypingIndicator owner;

    public ChatResumeContinuation(HelpBotTypingIndicator helpBotTypingIndicator, Continuation continuation) {
        super(continuation);
        this.indicator = helpBotTypingIndicator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // false is passed on every resume, whatever the first call used.
        return this.indicator.updateTypingIndicator(false, this);
    }
}
