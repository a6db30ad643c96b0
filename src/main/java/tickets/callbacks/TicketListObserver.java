/*
 * Handles each ticket-list load result. It hides the progress bar, ends the load-more state and
 * sets the error and empty message resources. It then either starts an OAuth token fetch, whose
 * ListTokenCallback shows the page, or hides the list.
 */
package tickets.callbacks;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.fragments.TicketListFragment;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.List;

public final class TicketListObserver implements Observer {
    public final TicketListFragment fragment;

    public TicketListObserver(TicketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
        TicketListFragment fragment = this.fragment;
        // These four steps run on every emission, even a null one; 8 is View.GONE.
        fragment.mProgressBar.setVisibility(8);
        fragment.mTicketsListAdapter.setLoadMoreFinished();
        fragment.serverMsgResource = R.string.DeskPortal_Errormsg_ticket_fetch_failed;
        fragment.emptyMsgResource = R.string.DeskPortal_Nodatamsg_tickets;
        boolean z = false;
        if (deskModelWrapper != null && deskModelWrapper.getData() != null) {
            if (fragment.getBGRefreshContract() != null) {
                fragment.getBGRefreshContract().onBGRefresh((deskModelWrapper.getData() == null || !deskModelWrapper.isBgRefreshing()) ? false : true);
            }
            // Rows are not shown here. A non-empty page is handed to ListTokenCallback, which sets
            // the adapter data once the token arrives, and z records that a page is pending.
            if (((List) deskModelWrapper.getData()).size() > 0) {
                fragment.mTicketsListAdapter.getSize();
                ListTokenCallback myOauthCallback = new ListTokenCallback(this, deskModelWrapper);
                DeskCommonUtil.getInstance().fetchOauthAndTrigger(fragment.getContext(), myOauthCallback);
                z = true;
            } else {
                fragment.mTicketsList.setVisibility(8);
            }
        } else {
            fragment.mTicketsList.setVisibility(8);
        }
        // An exception is still reported when data was also present, with z telling handleError
        // whether a non-empty page is being shown.
        if (deskModelWrapper == null || deskModelWrapper.getException() == null) {
            return;
        }
        fragment.handleError(deskModelWrapper.getException(), z);
    }
}
