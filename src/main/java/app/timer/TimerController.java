/*
 * Store subclass that keeps a java.util.Timer and a pending DelayedActionTask. cancelTimers stops
 * both while holding the instance lock.
 */
package app.timer;

import app.livechat.core.DelayedActionTask;
import store.BaseStore;

import java.util.Timer;

public final class TimerController extends BaseStore {

    public Timer timer;

    public DelayedActionTask timerTask;

    public TimerController(final String name) {
        super(name, 9, 1);
    }

    /**
     * Either field may be null and is skipped then. purge drops cancelled tasks from the timer
     * queue. Neither field is reset afterwards.
     */
    public final synchronized void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        if (timerTask != null) {
            timerTask.cancel();
        }
    }

}
