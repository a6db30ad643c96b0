package tickets;

import com.zoho.desk.asap.asap_community.activities.CategoryLoadObserver;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

/**
 * Posted to a ticket's conversation list: once a result has come, the list's header row (the
 * ticket and its counts) is bound again.
 */
public final class CommentsHeaderViewHolder implements Runnable {

    public final CategoryLoadObserver observer;
    public final DeskModelWrapper result;

    public CommentsHeaderViewHolder(CategoryLoadObserver observer, DeskModelWrapper result) {
        this.observer = observer;
        this.result = result;
    }

    @Override
    public void run() {
        if (result != null && result.getData() != null) {
            ((TicketDetailsFragment) observer.payload).mConversationAdapter.notifyItemChanged(0);
        }
    }
}
