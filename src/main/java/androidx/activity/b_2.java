package androidx.activity;

import events.MainThreadNotifier;

/**
 * A runnable posted to a handler's thread; kind picks the job. 17: a broadcast MainThreadNotifier
 * received (EventReceiver kind 4) runs the notifier's work on its handler's thread.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Runnable work = ((MainThreadNotifier) target).work;
        if (work != null) {
            work.run();
        }
    }
}
