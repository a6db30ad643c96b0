package app.dispatch3;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Hands work to one service component and is told how its processing goes.
 */
public abstract class WorkEnqueuer {
    public final ComponentName componentName;

    public WorkEnqueuer(ComponentName componentName) {
        this.componentName = componentName;
    }

    public abstract void enqueueWork(Intent intent);

    public void serviceStartReceived() {
    }

    public void serviceProcessingStarted() {
    }

    public void serviceProcessingFinished() {
    }
}
