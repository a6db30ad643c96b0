/*
 * Creates a ticket from a JSON body. run performs the inherited BaseRequest setup, then builds a
 * call from ticketRequest and the inherited params and accessToken, and enqueues it with a
 * TicketCreateListener that receives this task.
 */
package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CreateTicketTask extends BaseRequest {

    public final JsonObject ticketRequest;
    public final ZDPortalCallback.CreateTicketCallback createTicketCallback;

    public CreateTicketTask(PortalClient client, HashMap optionsHash, ZDPortalCallback serviceCallback,
                     JsonObject ticketRequest, ZDPortalCallback.CreateTicketCallback createTicketCallback) {
        super(client, optionsHash, serviceCallback);
        this.ticketRequest = ticketRequest;
        this.createTicketCallback = createTicketCallback;
    }

    @Override
    public final void run() {
        super.run();
        // With an error from setup, the ticket body is never sent.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.b(ticketRequest, params, accessToken).enqueue(new TicketCreateListener(this));
    }

}
