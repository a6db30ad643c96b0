package app.timer;

import store.BaseStore;

/**
 * BaseStore subclass that only forwards its name and two fixed arguments.
 */
public final class TimerWorker extends BaseStore {

    public TimerWorker(final String name) {
        super(name, 4, 1);
    }
}
