/*
 * Holds the suspended state of HelpBotTypingSender.sendHelpBotTypingEvent so the call can resume:
 * saved locals, the resume label and the delivered result.
 */
package chat.helpbot;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinishChatContinuation extends ContinuationImpl {
    public HelpBotTypingSender L$0;
    public ChatEventApi L$1;
    public int label;
    public Object result;
    public final HelpBotTypingSender this$0;

    public FinishChatContinuation(HelpBotTypingSender $captured_local_variable$0, Continuation $completion) {
        super($completion);
        this.this$0 = $captured_local_variable$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit flags a resumption, so the callee reuses this object instead of
        // building a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendHelpBotTypingEvent(null, this);
    }
}
