/*
 * Handles the result of submitting a ticket comment from TicketReplyActivity. On an error it shows
 * a failure message chosen by the activity's comment mode, passes the exception on and closes the
 * screen. When data is present it logs a submit event, returns the comment as JSON with its
 * position and edit flag to the caller, and then closes with a success toast. The loading view is
 * hidden in every case.
 */
package app.ticket.form;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.TicketReplyActivity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

public final class CommentSubmitCallback implements Observer<DeskModelWrapper> {

    public final TicketReplyActivity activity;

    public CommentSubmitCallback(TicketReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DeskModelWrapper deskModelCommentWrapper) {
        ZDPortalException e = deskModelCommentWrapper.getException();
        if (e != null) {
            TicketReplyActivity.showCommentError(activity, TicketReplyActivity.getCommentModeOnFailure(activity) == 0 ? R.string.DeskPortal_Errormsg_add_comment_failed : R.string.DeskPortal_Toastmsg_comment_update_failed);
            activity.handleError(deskModelCommentWrapper.getException());
            activity.finish();
        } else {
            // A result with neither an exception nor data only hides the loading view and leaves
            // the screen open.
            if (deskModelCommentWrapper.getData() != null) {
                activity.triggerAnEvent(ZDeskEvents.ScreenName.TICKET_COMMENT, ZDeskEvents.Event.CLICK, activity.eventSource, ZDeskEvents.ActionName.TICKET_COMMENT_SUBMIT, null, null);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("comment", new com.google.gson.Gson().toJson(deskModelCommentWrapper.getData()));
                // Type 0 marks the result as a comment; the reply callback uses 1 for a thread.
                resultIntent.putExtra("type", 0);
                resultIntent.putExtra("position", TicketReplyActivity.getCommentPosition(activity));
                // isEdited is true only when the activity's edit mode equals 1.
                resultIntent.putExtra("isEdited", TicketReplyActivity.getCommentEditMode(activity) == 1);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                Toast.makeText(activity, TicketReplyActivity.getCommentModeOnSuccess(activity) == 0 ? R.string.DeskPortal_Toastmsg_comment_added_success : R.string.DeskPortal_Toastmsg_comment_update_success, Toast.LENGTH_SHORT).show();

            }
        }
        TicketReplyActivity.getLoadingView(activity).setVisibility(View.GONE);
    }
}
