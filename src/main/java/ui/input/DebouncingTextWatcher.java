/*
 * Watches text edits and reports the first edit through the callback with TRUE. Every edit
 * restarts a countdown timer, so only the latest one keeps running.
 */
package ui.input;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import timer.ChatCountdownTimer;

import kotlin.jvm.functions.Function1;

public final class DebouncingTextWatcher implements TextWatcher {
    public final Function1 callback;
    public final long delayMillis;
    public boolean initialized;
    public CountDownTimer timer;

    public DebouncingTextWatcher(Function1 function1) {
        this.callback = function1;
        this.delayMillis = 2000L;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i10, int i11) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i10, int i11) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // initialized is set only after this check, so TRUE is sent once per watcher instance.
        if (!this.initialized) {
            this.callback.invoke(Boolean.TRUE);
        }
        this.initialized = true;
        // Canceling the previous timer before starting a new 2000 ms one restarts the delay on
        // each keystroke.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = new ChatCountdownTimer(this.delayMillis, this).start();
    }
}
