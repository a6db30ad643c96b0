/*
 * Fetches one ticket by id and reports through callback12. run returns with nothing sent when
 * BaseRequest.run leaves error set. Otherwise ticketId, params and accessToken go to the service's
 * l method, and TicketDetailsCallbackAdapter receives the outcome. Both fields are set once in the
 * constructor.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketDetailsRequest extends BaseRequest {
    public final ZDPortalCallback.TicketDetailsCallback callback12;
    public final String ticketId;

    public TicketDetailsRequest(PortalClient portalClient, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, ZDPortalCallback.TicketDetailsCallback ticketDetailsCallback) {
        super(portalClient, hashMap, zDPortalCallback);
        this.ticketId = str;
        this.callback12 = ticketDetailsCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        DeskApiClient.apiService.l(this.ticketId, this.params, this.accessToken).enqueue(new TicketDetailsCallbackAdapter(this));
    }
}
