/*
 * Requests the next ticket page when the load-more adapter asks for more.
 */
package tickets.callbacks;

import com.zoho.desk.asap.asap_tickets.fragments.TicketListFragment;
import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;

public final class TicketLoadMoreListener implements DeskLoadmoreAdapter.OnLoadMoreListener {
    public final TicketListFragment fragment;

    public TicketLoadMoreListener(TicketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Passes the loaded count plus one, and false, to d; with 20 tickets loaded, the first
        // argument is 21.
        this.fragment.ticketListViewModel.d(this.fragment.mTicketsListAdapter.getData().size() + 1, false);
    }
}
