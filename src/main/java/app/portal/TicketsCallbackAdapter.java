/*
 * Reports a TicketsRequest's finished call to its callback6: onFailure forwards the
 * ZDPortalException to onException, and onSuccess casts the result to TicketsList for
 * onTicketsListDownloaded. Any other success type throws at that cast before the callback runs.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.util.c_2;

public final class TicketsCallbackAdapter extends c_2 {
    public final TicketsRequest callback;

    public TicketsCallbackAdapter(TicketsRequest ticketsRequest) {
        this.callback = ticketsRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.callback.callback6.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.callback.callback6.onTicketsListDownloaded((TicketsList) obj);
    }
}
