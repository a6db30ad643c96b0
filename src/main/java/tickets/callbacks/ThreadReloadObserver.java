/*
 * Refreshes one conversation entry after its full thread is loaded. The content, attachment flag
 * and attachments are copied into the entity already at position in the adapter's list, and a
 * follow-up runnable is posted to the recycler view.
 */
package tickets.callbacks;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class ThreadReloadObserver implements Observer {
    public final TicketDetailsFragment fragment;
    public final int position;
    public final int commentIndex;

    public ThreadReloadObserver(TicketDetailsFragment fragment, int position, int commentIndex) {
        this.fragment = fragment;
        this.position = position;
        this.commentIndex = commentIndex;
    }

    @Override
    public final void onChanged(Object obj) {
        DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
        TicketDetailsFragment fragment = this.fragment;
        // Data wins over an exception. A null wrapper, or one with neither data nor exception,
        // does nothing.
        if (deskModelWrapper != null && deskModelWrapper.getData() != null) {
            // Updates the existing entity in place instead of replacing it, so the list keeps the
            // same object. Here position indexes the list directly, with no offset.
            TicketThreadEntity ticketThreadEntityFromResponse = (TicketThreadEntity) fragment.mConversationAdapter.w.get(this.position);
            ticketThreadEntityFromResponse.setContent(((TicketThreadEntity) deskModelWrapper.getData()).getContent());
            ticketThreadEntityFromResponse.setHasAttach(((TicketThreadEntity) deskModelWrapper.getData()).hasAttach());
            ticketThreadEntityFromResponse.setAttachments(((TicketThreadEntity) deskModelWrapper.getData()).getAttachments());
            // The follow-up is queued on the recycler view's message queue rather than run
            // immediately.
            fragment.mConversationRecyclerView.post(new com.google.firebase.crashlytics.internal.common.f_2(this, 8));
        } else {
            if (deskModelWrapper == null || deskModelWrapper.getException() == null) {
                return;
            }
            fragment.handleError(deskModelWrapper.getException(), true);
        }
    }
}
