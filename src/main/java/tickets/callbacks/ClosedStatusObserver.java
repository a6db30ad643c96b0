package tickets.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import app.ui3.DialogClickListener;

/**
 * The outcome of closing a ticket from its confirmation dialog: the ticket shows its new status.
 */
public final class ClosedStatusObserver implements Observer {

    public final DialogClickListener dialogListener;

    public ClosedStatusObserver(DialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onChanged(Object obj) {
        DeskModelWrapper wrapper = (DeskModelWrapper) obj;
        TicketDetailsFragment fragment = (TicketDetailsFragment) dialogListener.target;
        if (wrapper.getException() != null) {
            fragment.handleError(wrapper.getException(), true);
            return;
        }
        fragment.mTicketDetailsResponse.setStatus(fragment.closedStatus);
        fragment.mConversationAdapter.ticket = fragment.mTicketDetailsResponse;
        fragment.mConversationAdapter.notifyItemChanged(0);
        if (fragment.getActivityContract() != null) {
            fragment.getActivityContract().onTicketUpdated();
        }
        Toast.makeText(fragment.getContext(), R.string.DeskPortal_Toastmsg_ticket_closed, Toast.LENGTH_SHORT).show();
    }
}
