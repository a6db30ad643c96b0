/*
 * Reports a TicketDetailsRequest's finished call to its callback12: onFailure forwards the
 * ZDPortalException to onException, and onSuccess casts the result to Ticket and passes it to
 * onTicketDetailsCallback. A success object of another type would throw at the cast.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.util.c_2;

public final class TicketDetailsCallbackAdapter extends c_2 {
    public final TicketDetailsRequest request;

    public TicketDetailsCallbackAdapter(TicketDetailsRequest ticketDetailsRequest) {
        this.request = ticketDetailsRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.request.callback12.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.request.callback12.onTicketDetailsCallback((Ticket) obj);
    }
}
