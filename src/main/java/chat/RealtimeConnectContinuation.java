/*
 * Continuation for TypingSender.sendTypingStatus, with a boolean connected flag and a
 * PusherService slot kept across a suspension. On resume it stores the value, sets label's sign
 * bit and calls sendTypingStatus with false and itself.
 */
package chat;

import com.melvinia.beacon.internal.data.realtime.pusher.PusherService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RealtimeConnectContinuation extends ContinuationImpl {
    public boolean connected;
    public Object result;
    public final TypingSender sender;
    public PusherService service;
    public int label;

    public RealtimeConnectContinuation(TypingSender typingSender, Continuation continuation) {
        super(continuation);
        this.sender = typingSender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.sender.sendTypingStatus(false, this);
    }
}
