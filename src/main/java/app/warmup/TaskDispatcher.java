/*
 * Callable that reads one static field of a class chosen by taskId and returns null. Reading a
 * field that is not a compile-time constant makes the JVM load and initialize its class if that
 * hasn't happened yet. Running these tasks therefore does its work only through those side
 * effects. No value is computed.
 */
package app.warmup;

import com.selrivio.ads_module.CommonsMultiDexApplication;
import com.selrivio.ads_module.ads.DebugAdActivity;
import com.pelteno.recover.deleted.messages.AllAppsListActivity;
import com.pelteno.recover.deleted.messages.wapp.WAMsgByUserActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dispatch3.MultiModeAsyncTask;

public final class TaskDispatcher implements Callable {
    /**
     * Values 5 to 8 do nothing, and any value outside 0..12, negatives included, takes the default
     * branch.
     */
    public final int taskId;

    public TaskDispatcher(int taskId) {
        this.taskId = taskId;
    }

    // Each case only reads a static field, which makes sure its class is initialized.
    @Override
    public final Object call() {
        switch (taskId) {
            case 0: {
                CommonsMultiDexApplication application = CommonsMultiDexApplication.instance;
                return null;
            }
            case 1: {
                int level = DebugAdActivity.DEFAULT_LEVEL;
                return null;
            }
            case 2: {
                // Cases 1 to 3 read the same field, so once the class is initialized the later
                // ones add nothing.
                int level = DebugAdActivity.DEFAULT_LEVEL;
                return null;
            }
            case 3: {
                int level = DebugAdActivity.DEFAULT_LEVEL;
                return null;
            }
            case 4: {
                ArrayList apps = AllAppsListActivity.trackedApps;
                return null;
            }
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 9: {
                int mode = MultiModeAsyncTask.DEFAULT_MODE;
                return null;
            }
            case 10: {
                // Cases 10 to 12 and the default all read this same field.
                int mode = WAMsgByUserActivity.mode;
                return null;
            }
            case 11: {
                int mode = WAMsgByUserActivity.mode;
                return null;
            }
            case 12: {
                int mode = WAMsgByUserActivity.mode;
                return null;
            }
            default: {
                int mode = WAMsgByUserActivity.mode;
                return null;
            }
        }
    }
}
