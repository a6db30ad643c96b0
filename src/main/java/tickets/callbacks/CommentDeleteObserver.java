/*
 * Handles the result of a comment deletion on the ticket detail screen. An exception goes to the
 * fragment's error handling, while a true result notifies the activity contract, removes the
 * comment from the conversation list and shows a short toast. The fragment is reached by casting
 * the action's g field, and f is used as the comment's list index.
 */
package tickets.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.fragments.u_2;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class CommentDeleteObserver implements Observer {
    public final u_2 commentAction;

    public CommentDeleteObserver(u_2 commentAction) {
        this.commentAction = commentAction;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
        ZDPortalException exception = deskModelWrapper.getException();
        u_2 action = this.commentAction;
        // An exception takes priority. The data is unboxed as a Boolean only when there is no
        // exception, and false changes nothing.
        if (exception != null) {
            ((TicketDetailsFragment) action.g).serverMsgResource = R.string.DeskPortal_Toastmsg_comment_added_success;
            ((TicketDetailsFragment) action.g).handleError(deskModelWrapper.getException(), true);
        } else if (((Boolean) deskModelWrapper.getData()).booleanValue()) {
            // Adapter row f + 1 holds list entry f, so the removal is reported one row later. The
            // range change from that row over the new list size rebinds the rows that shifted up;
            // for example, f = 2 removes entry 2 and row 3.
            if (((TicketDetailsFragment) action.g).getActivityContract() != null) {
                ((TicketDetailsFragment) action.g).getActivityContract().onTicketCommentDeleted();
            }
            ((TicketDetailsFragment) action.g).mConversationAdapter.w.remove(action.f);
            ((TicketDetailsFragment) action.g).mConversationAdapter.notifyItemRemoved(action.f + 1);
            ((TicketDetailsFragment) action.g).mConversationAdapter.notifyItemRangeChanged(action.f + 1, ((TicketDetailsFragment) action.g).mConversationAdapter.w.size());
            Toast.makeText(((TicketDetailsFragment) action.g).getContext(), R.string.DeskPortal_Toastmsg_comment_delete_success, 0).show();
        }
    }
}
