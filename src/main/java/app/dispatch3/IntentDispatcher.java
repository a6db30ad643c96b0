package app.dispatch3;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * A service that handles the intents sent to it one after another on a background task, and stops
 * once each is done. intentSource, when set, is the only queue read; else pendingQueue.
 */
public abstract class IntentDispatcher extends Service {
    public IntentSource intentSource;
    public final ArrayList<QueuedIntent> pendingQueue = new ArrayList<>();
    public MultiModeAsyncTask processor;

    /** Sends work to the service class. */
    public static void dispatch(Context context, Class<?> serviceClass, Intent work) {
        context.startService(new Intent(work).setComponent(new ComponentName(context, serviceClass)));
    }

    /** Queues an intent on this running service. */
    public void dispatch(Intent intent) {
        synchronized (pendingQueue) {
            pendingQueue.add(new QueuedIntent(this, intent, -1));
        }
        ensureProcessorRunning();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (pendingQueue) {
            pendingQueue.add(new QueuedIntent(this, intent != null ? intent : new Intent(), startId));
        }
        ensureProcessorRunning();
        return START_REDELIVER_INTENT;
    }

    public final void ensureProcessorRunning() {
        if (processor == null) {
            processor = new MultiModeAsyncTask(this, 0);
            processor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public abstract void handleIntent(Intent intent);

    /** The queue ran dry; work that came in meanwhile starts a new run. */
    public void onProcessingFinished() {
        processor = null;
        boolean more;
        synchronized (pendingQueue) {
            more = !pendingQueue.isEmpty();
        }
        if (more) {
            ensureProcessorRunning();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
