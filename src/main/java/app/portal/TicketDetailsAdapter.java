/*
 * Forwards a ticket-details call's outcome to callback13 of the owning TicketDetailsRequest2. On
 * success the result is cast to Ticket and passed to onTicketDetailsCallback. On failure the
 * ZDPortalException is passed to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.util.c_2;

public final class TicketDetailsAdapter extends c_2 {

    public final TicketDetailsRequest2 owner;

    public TicketDetailsAdapter(TicketDetailsRequest2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.callback13.onTicketDetailsCallback((Ticket) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.callback13.onException(exception);
    }
}
