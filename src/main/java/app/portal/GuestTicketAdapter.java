/*
 * Relays a guest ticket creation response to the owning GuestTicketTask's guestTicketCallback:
 * success as the created Ticket, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.util.c_2;

public final class GuestTicketAdapter extends c_2 {

    public final GuestTicketTask owner;

    public GuestTicketAdapter(GuestTicketTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // Any other result type throws ClassCastException; null passes through.
        Ticket ticket = (Ticket) result;
        owner.guestTicketCallback.onGuestTicketCreated(ticket);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.guestTicketCallback.onException(exception);
    }

}
