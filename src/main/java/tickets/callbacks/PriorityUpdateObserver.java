/*
 * Applies the outcome of a priority change on the ticket detail screen. A failure sets the failure
 * message resource and hands the exception to handleError. A true result stores the new priority
 * on the fragment and its ticket response, notifies the activity contract and shows a short
 * success toast.
 */
package tickets.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class PriorityUpdateObserver implements Observer {
    public final TicketDetailsFragment fragment;
    public final String priority;

    public PriorityUpdateObserver(TicketDetailsFragment fragment, String priority) {
        this.fragment = fragment;
        this.priority = priority;
    }

    @Override
    public final void onChanged(Object obj) {
        DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
        ZDPortalException exception = deskModelWrapper.getException();
        TicketDetailsFragment fragment = this.fragment;
        if (exception != null) {
            fragment.serverMsgResource = R.string.DeskPortal_Toastmsg_priority_update_failure;
            fragment.handleError(deskModelWrapper.getException(), true);
        } else if (((Boolean) deskModelWrapper.getData()).booleanValue()) {
            String str = this.priority;
            fragment.updatedPriority = str;
            fragment.mTicketDetailsResponse.setPriority(str);
            if (fragment.getActivityContract() != null) {
                fragment.getActivityContract().onTicketUpdated();
            }
            Toast.makeText(fragment.getContext(), R.string.DeskPortal_Toastmsg_priority_update_success, 0).show();
        }
    }
}
