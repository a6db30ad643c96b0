/*
 * Finishes showing a ticket page once an OAuth token has been fetched, using the wrapper that
 * TicketListObserver captured when it requested the token.
 */
package tickets.callbacks;

import com.zoho.desk.asap.asap_tickets.fragments.TicketListFragment;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.List;

public final class ListTokenCallback extends DeskCommonUtil.ImgOauthCallback {
    public final DeskModelWrapper wrapper;
    public final TicketListObserver outer;

    public ListTokenCallback(TicketListObserver ticketListObserver, DeskModelWrapper deskModelWrapper) {
        super();
        this.outer = ticketListObserver;
        this.wrapper = deskModelWrapper;
    }

    @Override
    public final void onTokenCallCompleted(String str) {
        TicketListFragment ticketListFragment;
        TicketListObserver ticketListObserver = this.outer;
        // Nothing happens if the fragment is no longer added or has no adapter, so a late token
        // does not touch a detached screen.
        if (ticketListObserver.fragment.isAdded() && ticketListObserver.fragment.mTicketsListAdapter != null) {
            // The token is set first, then the load-more flag and the page data; only after that
            // is the list made visible (0 is View.VISIBLE).
            ticketListObserver.fragment.mTicketsListAdapter.setCurrentToken(str);
            ticketListFragment = ticketListObserver.fragment;
            ticketListFragment.mTicketsListAdapter.setHasLoadMoreData(this.wrapper.hasLoadMoreData());
            ticketListFragment = ticketListObserver.fragment;
            ticketListFragment.mTicketsListAdapter.setData((List) this.wrapper.getData());
            ticketListFragment = ticketListObserver.fragment;
            ticketListFragment.mTicketsList.setVisibility(0);
        }
    }
}
