/*
 * Continues the in-app review sequence that RatingChangeListener starts, with the mode code
 * choosing the step. Mode 0 takes the request task and, when its check passes, turns the returned
 * ReviewInfoData into a launch task. That task is either completed at once for a no-op result or
 * tied to a review screen started from the dialog's activity. Mode 0 then registers a mode 1
 * listener on the launch task, and mode 1 only writes log lines about the outcome. Both modes read
 * state through the RateAppDialog they were built with.
 */
package app.ratedialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.emoji2.text.s_2;

import com.bumptech.glide.manager.t_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import reviewmanager.InAppReviewManager;

import reviewservice.ReviewInfoData;
import reviewservice.ReviewResultReceiver;

import tasks.TaskCompleteListener;
import tasks.TaskSource;

public final class ReviewFlowListener implements TaskCompleteListener {
    /**
     * 0 handles the review request task, and any other value handles the launch task.
     */
    public final int action;
    public final RateAppDialog dialog;

    @Override // tasks.TaskCompleteListener
    public final void onComplete(s_2 task) {
        switch (this.action) {
            case 0:
                RateAppDialog rateAppDialog = this.dialog;
                // When this check fails, mode 0 stops and no launch step follows.
                if (task.n()) {
                    Object result = task.i();
                    InAppReviewManager reviewManager = rateAppDialog.reviewManager;
                    // Must be non-null, and onCreateView fills it from the host activity when it
                    // was unset.
                    Activity activity = rateAppDialog.activity;
                    ReviewInfoData reviewInfoData = (ReviewInfoData) result;
                    s_2 launchTask;
                    if (reviewInfoData.noOp) {
                        // Nothing to show: complete the task right away
                        launchTask = new s_2(3);
                        // The completion flag and the null result are written together under the
                        // task's lock object, and a task already marked complete raises
                        // IllegalStateException.
                        synchronized (launchTask.e) {
                            if (launchTask.d) {
                                throw new IllegalStateException("Task is already complete");
                            }
                            launchTask.d = true;
                            launchTask.g = null;
                        }
                        ((t_2) launchTask.f).g0(launchTask);
                    } else {
                        // The wrapper activity receives the confirmation intent, the host window's
                        // system UI visibility flags and a result receiver.
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfoData.confirmationIntent);
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskSource taskSource = new TaskSource();
                        // The receiver is built on the manager's handler and holds the TaskSource
                        // whose task becomes the launch task.
                        intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.handler, taskSource));
                        activity.startActivity(intent);
                        launchTask = taskSource.task;
                    }
                    // Both launch branches meet here, so mode 1 runs for no-op and shown reviews
                    // alike.
                    launchTask.c(new ReviewFlowListener(rateAppDialog, 1));
                    return;
                }
                return;
            default:
                RateAppDialog rateAppDialog2 = this.dialog;
                String str = rateAppDialog2.logTag;
                // The first message depends on the task's check, and the line after is logged in
                // both cases.
                if (task.n()) {
                    Log.d(str, "openPlayStoreToRateApp: successful");
                } else {
                    Log.d(str, "openPlayStoreToRateApp: open web url ");
                }
                Log.d(str, "openPlayStoreToRateApp: ");
                if (rateAppDialog2.listener != null) {
                    task.n();
                    return;
                }
                return;
        }
    }

    public ReviewFlowListener(RateAppDialog rateAppDialog, int i) {
        this.action = i;
        this.dialog = rateAppDialog;
    }
}
