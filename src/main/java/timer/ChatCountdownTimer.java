package timer;

import android.os.CountDownTimer;

import java.util.ArrayList;

import listeners.ClickCallback;
import listeners.RetryCallback;
import listeners.TimerCallback;

import ui.input.DebouncingTextWatcher;

/**
 * A one-second countdown of the chat, by kind: 0 the wait for a proactive chat to be answered,
 * 1 the expected wait in the queue, 2 the time left before an idle chat ends, 3 a pause in
 * typing. Each tick and the end go to the listeners: the proactive and queue countdowns to the
 * screens that follow them (RetryCallback, ClickCallback), the others as seconds left
 * (TimerCallback); the typing pause tells its text watcher that typing stopped.
 */
public final class ChatCountdownTimer extends CountDownTimer {
    public final int kind;
    public final ArrayList listeners = new ArrayList();

    public ChatCountdownTimer(long millis, int kind) {
        super(millis, 1000L);
        this.kind = kind;
    }

    public ChatCountdownTimer(long millis, DebouncingTextWatcher watcher) {
        super(millis, millis);
        this.kind = 3;
        this.listeners.add(watcher);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        for (Object listener : new ArrayList(listeners)) {
            if (kind == 0 && listener instanceof RetryCallback) {
                ((RetryCallback) listener).onCountdownTick(millisUntilFinished);
            } else if (kind == 1 && listener instanceof ClickCallback) {
                ((ClickCallback) listener).onQueueTick(millisUntilFinished);
            } else if (listener instanceof TimerCallback) {
                ((TimerCallback) listener).onTick((int) (millisUntilFinished / 1000L));
            }
        }
    }

    @Override
    public final void onFinish() {
        for (Object listener : new ArrayList(listeners)) {
            if (kind == 0 && listener instanceof RetryCallback) {
                ((RetryCallback) listener).onRetryRequested();
            } else if (kind == 1 && listener instanceof ClickCallback) {
                ((ClickCallback) listener).onQueueCalculating();
            } else if (listener instanceof TimerCallback) {
                ((TimerCallback) listener).onFinish();
            } else if (listener instanceof DebouncingTextWatcher) {
                ((DebouncingTextWatcher) listener).callback.invoke(Boolean.FALSE);
            }
        }
    }
}
