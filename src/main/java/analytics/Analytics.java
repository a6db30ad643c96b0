package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * The app's analytics. Its statics reach the one tracker (getInstance, getTracker, instance) and
 * the preferences the ad and analytics code share; a tracker sends the app's events to Firebase
 * Analytics once the application has handed it its context (AnalyticsTracker.init), and before
 * that only writes them to the log. Kind 20 is a logging config that carries the tag its callers
 * log under.
 */
public class Analytics {
    /** The tracker the debug screen keeps; set on first use when null. */
    public static Analytics instance;
    static Context appContext;

    public final int kind;
    public final int flags;
    public FirebaseAnalytics firebaseAnalytics;

    public Analytics() {
        this(0, 0);
    }

    public Analytics(int kind) {
        this(kind, 0);
    }

    public Analytics(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    public String getTag() {
        return AnalyticsTracker.TAG;
    }

    public static AnalyticsTracker getInstance() {
        return AnalyticsTracker.INSTANCE;
    }

    public static AnalyticsTracker getTracker() {
        return AnalyticsTracker.INSTANCE;
    }

    public static AnalyticsTracker instance() {
        return AnalyticsTracker.INSTANCE;
    }

    /** Logs the event with the screen (class tag) and label it came from. */
    public static void logEvent(String eventName, String classTag, String label) {
        Bundle params = new Bundle();
        params.putString("class_tag", classTag);
        params.putString("label", label);
        AnalyticsTracker.INSTANCE.logEvent(eventName, params);
    }

    /** The preferences the analytics and ad code keep their marks in. */
    public static SharedPreferences sharedPrefs() {
        return appContext.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE);
    }

    /** Logs the event with its parameters: a Bundle, a Map (values as text) or null. */
    public void logEvent(String eventName, Object params) {
        Bundle bundle = params instanceof Map ? toBundle((Map) params) : (Bundle) params;
        Log.d(AnalyticsTracker.TAG, "event " + eventName + " " + bundle);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    public void track(String eventName, Map params) {
        logEvent(eventName, params);
    }

    /** Tracks the event that an API answer's meta data names, as text. */
    public void track(Object meta) {
        if (meta != null) {
            logEvent(String.valueOf(meta), null);
        }
    }

    private static Bundle toBundle(Map params) {
        Bundle bundle = new Bundle();
        for (Object entry : params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            bundle.putString(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return bundle;
    }
}
