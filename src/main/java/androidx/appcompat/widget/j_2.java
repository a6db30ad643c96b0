package androidx.appcompat.widget;

import android.os.Process;

import com.google.android.play.core.assetpacks.zzbn;

import app.helper.PackUpdateHandler;
import concurrency.threads.NamedThreadFactory;

/**
 * Runnables by kind. 21: runs a pool thread's work at background priority and hands what it
 * throws to the factory's handler. 23: tells an asset pack's listeners its new state.
 */
public final class j_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    public j_2(Object target, Object argument, int kind) {
        this(kind, target, argument);
    }

    @Override
    public void run() {
        switch (a) {
            case 23:
                ((PackUpdateHandler) b).notifyListeners((zzbn) c);
                return;
            default:
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                try {
                    ((Runnable) c).run();
                } catch (Throwable t) {
                    ((NamedThreadFactory) b).exceptionHandler.handle(t);
                }
                return;
        }
    }
}
