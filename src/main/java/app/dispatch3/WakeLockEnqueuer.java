package app.dispatch3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Starts the service through startService. It uses two partial wake locks: the launch lock is held
 * while a start is pending and the run lock while work is processed.
 */
public final class WakeLockEnqueuer extends WorkEnqueuer {

    /** Context used for launching service. */
    public final Context context;

    /** Wake lock which is held while we're launching service. */
    public final PowerManager.WakeLock launchWakeLock;

    /** Wake lock which is held while we're running the job. */
    public final PowerManager.WakeLock runWakeLock;

    /** Whether we are running. */
    public boolean running = false;

    /** Whether service launch is pending. */
    public boolean launchPending = false;

    public WakeLockEnqueuer(Context context, ComponentName component) {
        super(component);
        this.context = context.getApplicationContext();

        PowerManager pm = ((PowerManager) context.getSystemService(Context.POWER_SERVICE));

        launchWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, component.getClassName() + ":launch");
        // Not reference counted, so one release undoes any number of acquires.
        launchWakeLock.setReferenceCounted(false);

        runWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, component.getClassName() + ":run");
        runWakeLock.setReferenceCounted(false);
    }

    @Override
    public final void enqueueWork(Intent intent) {
        // Copies the intent so setComponent leaves the caller's intent unchanged.
        intent = new Intent(intent);
        intent.setComponent(componentName);
        // startService returns null when no such service exists; no wake lock is taken then.
        if (context.startService(intent) != null) {
            synchronized (this) {
                if (!launchPending) {
                    launchPending = true;

                    // Hold the launch wake lock only while no work is running.
                    if (!running) {
                        // The 60000 ms timeout releases the lock after one minute if processing
                        // never starts.
                        launchWakeLock.acquire(60000L);
                    }
                }
            }
        }
    }

    @Override
    public final void serviceProcessingFinished() {
        synchronized (this) {
            if (running) {
                // A launch is still pending, so keep the device awake for it.
                if (launchPending) {
                    launchWakeLock.acquire(60000L);
                }
                running = false;
                runWakeLock.release();
            }
        }
    }

    @Override
    public final void serviceProcessingStarted() {
        synchronized (this) {
            if (!running) {
                running = true;
                // The 600000 ms timeout caps a run at ten minutes.
                runWakeLock.acquire(600000L);

                // The run wake lock takes over from the launch wake lock.
                launchWakeLock.release();
            }
        }
    }

    @Override
    public final void serviceStartReceived() {
        synchronized (this) {
            launchPending = false;
        }
    }

}
