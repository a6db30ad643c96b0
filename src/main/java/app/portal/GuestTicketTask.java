/*
 * Creates a ticket as a guest from a JSON body. run performs the inherited BaseRequest setup, then
 * builds a call from ticketRequest and the inherited params, and enqueues it with a
 * GuestTicketAdapter reporting to guestTicketCallback.
 */
package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class GuestTicketTask extends BaseRequest {

    public final JsonObject ticketRequest;
    public final ZDPortalCallback.CreateGuestTicketCallback guestTicketCallback;

    public GuestTicketTask(PortalClient client, HashMap optionsHash, ZDPortalCallback serviceCallback, JsonObject ticketRequest, ZDPortalCallback.CreateGuestTicketCallback guestTicketCallback) {
        super(client, optionsHash, serviceCallback);
        this.ticketRequest = ticketRequest;
        this.guestTicketCallback = guestTicketCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // No access token is passed to this call, unlike every other request built in these tasks.
        DeskApiClient.apiService.a(ticketRequest, params).enqueue(new GuestTicketAdapter(this));
    }

}
