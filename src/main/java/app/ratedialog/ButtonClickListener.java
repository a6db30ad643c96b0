/*
 * Handles the rating dialog's two buttons, with the action code fixed at construction choosing the
 * behaviour. Code 0 is the maybe-later button and any other value is feedback. Both paths log an
 * analytics event and dismiss the dialog with state loss allowed. Only when the dialog has a
 * listener do they then act on the host WAMsgByUserActivity. The later path also finishes that
 * activity after handing off to AdHelper.
 */
package app.ratedialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adcallbacks.AdCallback;

import ads.AdHelper;

import analytics.Analytics;

import androidx.core.content.ContextCompat;

import com.selrivio.utilities.R;
import com.pelteno.recover.deleted.messages.wapp.WAMsgByUserActivity;

import feedback.BeaconHelper;

import feedbackconfig.FeedbackConfig;

import java.util.Arrays;

import analytics.AnalyticsTracker;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * RateAppDialog.onCreateView passes 0 for the maybe-later button and 1 for submit feedback,
     * and any nonzero value takes the feedback path.
     */
    public final int action;
    public final RateAppDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RateAppDialog rateAppDialog = this.dialog;
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    tracker.logEvent("event_app_rating_maybe_later_pressed", null);
                }
                rateAppDialog.dismissAllowingStateLoss();
                DialogNegativeClickListener dialogNegativeClickListener = rateAppDialog.listener;
                if (dialogNegativeClickListener != null) {
                    // The listener is cast to WAMsgByUserActivity, so a listener of any other type
                    // throws ClassCastException here.
                    Activity activity = (WAMsgByUserActivity) dialogNegativeClickListener;
                    AdHelper adHelper = AdHelper.INSTANCE;
                    AdHelper.showInterOrRunCallback(new AdCallback(12), true, "Back pressed from detail chat screen");
                    // finish runs as soon as the ad call returns, not inside the AdCallback.
                    activity.finish();
                    return;
                }
                return;
            default:
                RateAppDialog rateAppDialog2 = this.dialog;
                // Formats the resolved ARGB colour as eight upper-case hex digits, so 0xFF4CAF50
                // becomes "#FF4CAF50". Arrays.copyOf with length 1 just yields the one-element
                // varargs array.
                String format = String.format("#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(ContextCompat.getColor(rateAppDialog2.requireContext(), R.color.green))}, 1));
                // The theme is set before the feedback screen is opened, and the other five config
                // fields are empty strings.
                BeaconHelper.applyTheme(new FeedbackConfig(format, "", "", "", "", ""));
                Context requireContext = rateAppDialog2.requireContext();
                BeaconHelper.openFeedback(requireContext, "ratebottomsheetdialog");
                Analytics analytics2 = AnalyticsTracker.Companion;
                AnalyticsTracker tracker2 = Analytics.getInstance();
                if (tracker2 != null) {
                    tracker2.logEvent("event_app_rating_submit_feedback_pressed", null);
                }
                // Both requireContext calls above run before dismissal, while the fragment is
                // still attached.
                rateAppDialog2.dismissAllowingStateLoss();
                DialogNegativeClickListener dialogNegativeClickListener2 = rateAppDialog2.listener;
                // Unlike the later button, this path leaves the host activity running and only
                // reports that the rating was handled.
                if (dialogNegativeClickListener2 != null) {
                    ((WAMsgByUserActivity) dialogNegativeClickListener2).onRatingHandled();
                }
                return;
        }
    }

    public ButtonClickListener(RateAppDialog rateAppDialog, int i) {
        this.action = i;
        this.dialog = rateAppDialog;
    }
}
