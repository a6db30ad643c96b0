/*
 * Dispatches an event through the handler and blocks the caller until a matching "_ae" callback
 * arrives or the wait times out. f creates a one-shot latch while holding lock, dispatches the
 * bundle, then waits on it. onEvent, called from elsewhere, releases that latch. Because f holds
 * lock for the whole wait, only one latch exists at a time.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.CompatHelper;

import app.dispatch5.DispatchHandler;

import analytics.a_2;

public final class AnalyticsEventWaiter implements AnalyticsEventListener, a_2 {
    public final Object lock = new Object();
    public final DispatchHandler analytics;
    public final TimeUnit timeout;
    public CountDownLatch eventLatch;

    public AnalyticsEventWaiter(DispatchHandler analytics, TimeUnit timeUnit) {
        this.analytics = analytics;
        this.timeout = timeUnit;
    }

    @Override
    public void f(Bundle bundle) {
        synchronized (this.lock) {
            CompatHelper helper = CompatHelper.j;
            helper.logVerbose("Logging event _ae to Firebase Analytics with params " + bundle);
            this.eventLatch = new CountDownLatch(1);
            this.analytics.f(bundle);
            helper.logVerbose("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 units of the TimeUnit passed to the constructor, so 500 ms for
                // MILLISECONDS; either outcome is only logged.
                if (this.eventLatch.await(500, this.timeout)) {
                    helper.logVerbose("App exception callback received from Analytics listener.");
                } else {
                    helper.logWarning("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Clearing the latch turns any late "_ae" callback into a no-op.
            this.eventLatch = null;
        }
    }

    @Override
    public void onEvent(Bundle bundle, String str) {
        // The field is read once into a local, so a concurrent reset to null between the check and
        // countDown cannot throw.
        CountDownLatch countDownLatch = this.eventLatch;
        if (countDownLatch != null && "_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }
}
