/*
 * Handles the result of posting a ticket reply. On an error it shows the reply-failure message,
 * passes the exception on and closes the screen. Otherwise it logs a submit event and returns the
 * thread as JSON to the caller before closing with a success toast.
 */
package app.ticket.form;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.TicketReplyActivity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

public final class ReplyAddedCallback implements Observer<DeskModelWrapper> {

    public final TicketReplyActivity activity;

    public ReplyAddedCallback(TicketReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DeskModelWrapper deskModelWrapper) {
        ZDPortalException e = deskModelWrapper.getException();
        if (e != null) {
            TicketReplyActivity.showReplyError(activity, R.string.DeskPortal_Toastmsg_reply_added_failure);
            activity.handleError(deskModelWrapper.getException());
            activity.finish();
        } else {
            activity.triggerAnEvent(ZDeskEvents.ScreenName.TICKET_REPLY, ZDeskEvents.Event.CLICK, activity.eventSource, ZDeskEvents.ActionName.TICKET_REPLY_SUBMIT, null, null);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("thread", new com.google.gson.Gson().toJson(deskModelWrapper.getData()));
            // Type 1 marks a reply thread; the extras also carry its position and whether edit
            // mode was 1.
            resultIntent.putExtra("type", 1);
            resultIntent.putExtra("position", TicketReplyActivity.getReplyPosition(activity));
            resultIntent.putExtra("isEdited", TicketReplyActivity.getReplyEditMode(activity) == 1);
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
            Toast.makeText(activity,R.string.DeskPortal_Toastmsg_reply_added_success,Toast.LENGTH_SHORT).show();
        }
    }
}
