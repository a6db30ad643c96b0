/*
 * Koin log filter fixed at Level.NONE: isEnabled is true only for levels ordered at or after NONE,
 * and log only passes its arguments to r_2.r.
 */
package app.logger;

import org.koin.core.logger.Level;

import qd.r_2;

public final class KoinLogger {
    public final Level minLevel = Level.NONE;
    public static void log(Level level, String str) {
        r_2.r(level, "level");
        r_2.r(str, "msg");
    }
    public final boolean isEnabled(Level level) {
        r_2.r(level, "lvl");
        return this.minLevel.compareTo(level) <= 0;
    }
}
