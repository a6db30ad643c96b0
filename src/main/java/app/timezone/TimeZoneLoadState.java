/*
 * A process-wide flag, starting false, that any thread can read and set atomically.
 */
package app.timezone;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TimeZoneLoadState {
    public static final AtomicBoolean loaded = new AtomicBoolean();
}
