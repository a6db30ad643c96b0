/*
 * Reacts to a new star value on the dialog's rating bar. Values at or below the dialog's minimum
 * switch to the low-rating layout and keep the dialog open. Higher values restore the prompt
 * layout, notify the host, request an in-app review and dismiss the dialog, with
 * ReviewFlowListener taking the request task. Every change, low or high, is logged with the rating
 * as an analytics parameter.
 */
package app.ratedialog;

import android.util.Log;
import android.widget.RatingBar;

import androidx.emoji2.text.s_2;

import analytics.Analytics;

import com.pelteno.recover.deleted.messages.wapp.WAMsgByUserActivity;

import java.util.HashMap;

import playlogging.PlayLogger;

import reviewmanager.InAppReviewManager;

import reviewservice.ReviewServiceClient;

import reviewtasks.ReviewError;
import reviewtasks.ServiceTask;

import serviceconnection.ServiceConnector;

import tasks.TaskSource;

import analytics.AnalyticsTracker;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateAppDialog dialog;

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateAppDialog rateAppDialog = this.dialog;
        Log.d(rateAppDialog.logTag, "openPlayStoreToRateApp: successful button click");
        // The two compares together mean rating is at most minRating, so with minRating 3 a value
        // of 3.0 takes the low path and 3.5 the review path.
        if (Float.compare(rating, rateAppDialog.minRating) < 0 || Float.compare(rating, rateAppDialog.minRating) == 0) {
            rateAppDialog.setLowRatingMode(true);
        } else {
            rateAppDialog.setLowRatingMode(false);
            DialogNegativeClickListener listener = rateAppDialog.listener;
            // The host is told before the review request is made, and the cast requires a
            // WAMsgByUserActivity listener.
            if (listener != null) {
                ((WAMsgByUserActivity) listener).onRatingHandled();
            }
            InAppReviewManager reviewManager = rateAppDialog.reviewManager;
            // Request the in-app review flow; without a service connection the task fails at once
            ReviewServiceClient client = (ReviewServiceClient) reviewManager.client;
            Object[] logArgs = {client.packageName};
            PlayLogger logger = ReviewServiceClient.LOGGER;
            logger.info("requestInAppReview (%s)", logArgs);
            ServiceConnector connector = client.connector;
            s_2 requestTask;
            if (connector == null) {
                logger.error("Play Store app is either not installed or not the official version");
                ReviewError reviewError = new ReviewError(-1, 1);
                requestTask = new s_2(3);
                requestTask.q(reviewError);
            } else {
                TaskSource taskSource = new TaskSource();
                connector.execute(new ServiceTask(client, taskSource, taskSource, 3), taskSource);
                requestTask = taskSource.task;
            }
            // ReviewFlowListener in mode 0 receives the request task. The dialog is dismissed
            // right after, so that listener works from the dialog's activity and reviewManager
            // fields, not its views.
            requestTask.c(new ReviewFlowListener(rateAppDialog, 0));
            rateAppDialog.dismissAllowingStateLoss();
        }
        HashMap hashMap = new HashMap();
        // The rating is sent as text, so 4.5 becomes "4.5".
        hashMap.put("rating_by_user", String.valueOf(rating));
        Analytics analytics = AnalyticsTracker.Companion;
        AnalyticsTracker tracker = Analytics.getInstance();
        if (tracker != null) {
            tracker.logEvent("event_app_rating_given_by_user", hashMap);
        }
    }

    public RatingChangeListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;
    }
}
