package feedback;

import android.content.Context;

import feedbackconfig.FeedbackConfig;

/**
 * The rate dialog's door to the in-app help: applyTheme keeps the feedback settings, openFeedback
 * writes them into the help's preferences and opens its contact form directly.
 */
public final class BeaconHelper {
    public static FeedbackConfig theme;

    private BeaconHelper() {
    }

    public static void applyTheme(FeedbackConfig feedbackConfig) {
        theme = feedbackConfig;
    }

    public static void openFeedback(Context context, String tag) {
        FeedbackConfig current = theme;
        if (current != null) {
            cm.BeaconHelper.save(context, tag, current.color, current.name, current.email, current.subject, current.message, current.signature);
        } else {
            cm.BeaconHelper.save(context, tag, "", "", "", "", "", "");
        }
        cm.BeaconHelper.start(context, cm.BeaconHelper.SEND_MESSAGE_ACTIVITY, current != null ? current.signature : "");
    }
}
