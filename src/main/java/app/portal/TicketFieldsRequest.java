/*
 * Fetches the ticket field list for the stored ticketId and reports through callback9. run returns
 * without a call when BaseRequest.run leaves error set, and otherwise enqueues
 * TicketFieldsCallbackAdapter.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketFieldsRequest extends BaseRequest {
    public final ZDPortalCallback.TicketFieldsCallback callback9;
    public final String ticketId;

    public TicketFieldsRequest(PortalClient portalClient, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, ZDPortalCallback.TicketFieldsCallback ticketFieldsCallback) {
        super(portalClient, hashMap, zDPortalCallback);
        this.ticketId = str;
        this.callback9 = ticketFieldsCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        // ticketId is passed last, after params and accessToken, unlike TicketDetailsRequest,
        // which passes it first.
        DeskApiClient.apiService.a(this.params, this.accessToken, this.ticketId).enqueue(new TicketFieldsCallbackAdapter(this));
    }
}
