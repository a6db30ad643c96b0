package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The one analytics tracker of the app (see Analytics).
 */
public class AnalyticsTracker extends Analytics {
    public static final String TAG = "AnalyticsTracker";
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static final AnalyticsTracker Companion = INSTANCE;

    /** Called by the application on start: the tracker's context and its Firebase instance. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        INSTANCE.firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        if (instance == null) {
            instance = INSTANCE;
        }
    }
}
