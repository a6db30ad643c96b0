package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.util.c_2;

/**
 * Gives the created ticket, or the failure, to the create request's callback.
 */
public final class TicketCreateListener extends c_2 {

    public final CreateTicketTask owner;

    public TicketCreateListener(CreateTicketTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.createTicketCallback.onTicketCreated((Ticket) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.createTicketCallback.onException(exception);
    }
}
