/*
 * Moves an updated thread to the top of the conversation. On success it notifies the activity
 * contract, marks the new entity as a shown thread, replaces the old entry and shows a toast; an
 * exception goes to handleError instead.
 */
package tickets.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class ThreadUpdatedObserver implements Observer {
    public final TicketDetailsFragment fragment;
    public final int position;

    public ThreadUpdatedObserver(TicketDetailsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
        ZDPortalException exception = deskModelWrapper.getException();
        TicketDetailsFragment fragment = this.fragment;
        if (exception != null) {
            fragment.handleError(deskModelWrapper.getException(), true);
        } else if (deskModelWrapper.getData() != null) {
            if (fragment.getActivityContract() != null) {
                fragment.getActivityContract().onTicketUpdated();
            }
            ((TicketThreadEntity) deskModelWrapper.getData()).setType("thread");
            ((TicketThreadEntity) deskModelWrapper.getData()).setShowing(true);
            // List indexes are one less than adapter rows. With position 4, entry 3 is removed and
            // row 4 is reported removed; the new entity then goes to index 0 and is reported as
            // row 1.
            fragment.mConversationAdapter.w.remove(this.position - 1);
            fragment.mConversationAdapter.notifyItemRemoved(this.position);
            fragment.mConversationAdapter.w.add(0, deskModelWrapper.getData());
            fragment.mConversationAdapter.notifyItemInserted(1);
            Toast.makeText(fragment.getContext(), "Thread updated", 0).show();
        }
    }
}
