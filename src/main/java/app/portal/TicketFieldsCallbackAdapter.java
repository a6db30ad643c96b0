/*
 * Reports a TicketFieldsRequest's finished call to its callback9: onFailure forwards the
 * ZDPortalException to onException, and onSuccess casts the result to TicketFieldsList for
 * onTicketFieldsDownloaded. A success object of another type throws at that cast.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.api.util.c_2;

public final class TicketFieldsCallbackAdapter extends c_2 {
    public final TicketFieldsRequest request;

    public TicketFieldsCallbackAdapter(TicketFieldsRequest ticketFieldsRequest) {
        this.request = ticketFieldsRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.request.callback9.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.request.callback9.onTicketFieldsDownloaded((TicketFieldsList) obj);
    }
}
