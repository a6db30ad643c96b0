/*
 * Forwards a clicked ticket row to the list fragment's contract, taking the TicketEntity from the
 * view's tag.
 */
package tickets.callbacks;

import android.view.View;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketListFragment;

public final class TicketClickListener implements View.OnClickListener {
    public final TicketListFragment fragment;

    public TicketClickListener(TicketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Without a contract the click is ignored. A tag that is not a TicketEntity would throw
        // ClassCastException.
        if (this.fragment.getTicketListFragmentContract() != null) {
            this.fragment.getTicketListFragmentContract().onTicketListItemClicked((TicketEntity) view.getTag());
        }
    }
}
