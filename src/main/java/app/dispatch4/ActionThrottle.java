/*
 * Runs an action at most once per interval, measured against the wall-clock time of the last run;
 * the default interval is 1000 ms.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;

public final class ActionThrottle {
    public long lastRunMillis = 0L;
    public final long intervalMillis;

    public ActionThrottle(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public ActionThrottle() {
        this(1000L);
    }

    public final void runIfIntervalElapsed(Function0 action) {
        long now = System.currentTimeMillis();
        // The test is strictly greater: with 1000 ms, a call exactly 1000 ms after the last run is
        // skipped.
        boolean intervalElapsed = now - this.lastRunMillis > this.intervalMillis;
        // A zero last-run time means the action has never run, so the first call always runs
        // regardless of the clock.
        if (this.lastRunMillis == 0L || intervalElapsed) {
            this.lastRunMillis = now;
            action.invoke();
        }

    }
}
