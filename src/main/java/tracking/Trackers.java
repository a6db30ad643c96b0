package tracking;

import events.EventTracker;

/** The ad module's event tracker, made once on initialize. */
public final class Trackers {
    public static EventTracker tracker;

    public static void initialize() {
        if (tracker == null) {
            tracker = new EventTracker();
        }
    }

    public static EventTracker getTracker() {
        return tracker;
    }
}
