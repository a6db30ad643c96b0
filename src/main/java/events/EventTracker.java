package events;

import java.util.Map;

import analytics.Analytics;
import reporting.ErrorReporter;

/** Sends the ad module's events to the app's analytics, and its exceptions to crash reporting. */
public final class EventTracker {
    public final void logEvent(String eventName, Map params) {
        Analytics.getTracker().logEvent(eventName, params);
    }

    public final void logException(String where, Exception e) {
        ErrorReporter.getInstance().log(where + ": " + e);
        ErrorReporter.getInstance().recordException(e);
    }
}
