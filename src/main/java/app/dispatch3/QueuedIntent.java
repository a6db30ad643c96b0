package app.dispatch3;

import android.app.Service;
import android.content.Intent;

/**
 * An intent waiting for its service; completing it lets the service stop for that start.
 */
public final class QueuedIntent {
    public final Service service;
    public final Intent intent;
    public final int startId;

    public QueuedIntent(Service service, Intent intent, int startId) {
        this.service = service;
        this.intent = intent;
        this.startId = startId;
    }

    public Intent getIntent() {
        return intent;
    }

    public void complete() {
        if (startId >= 0) {
            service.stopSelf(startId);
        }
    }
}
