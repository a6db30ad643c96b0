/*
 * Callback contract for reporting a Throwable, with one shared default instance.
 */
package concurrency.threads;

import tracking.Analytics;

public interface ThrowableHandler {
    public static final Analytics defaultHandler = new Analytics(10);

    void handle(Throwable th);
}
