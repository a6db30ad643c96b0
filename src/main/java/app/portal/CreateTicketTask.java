package app.portal;

import com.google.gson.n_2;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CreateTicketTask extends BaseRequest {

    public final n_2 ticketRequest;
    public final ZDPortalCallback.CreateTicketCallback createTicketCallback;

    public CreateTicketTask(PortalClient client, HashMap optionsHash, ZDPortalCallback serviceCallback,
                     n_2 ticketRequest, ZDPortalCallback.CreateTicketCallback createTicketCallback) {
        super(client, optionsHash, serviceCallback);
        this.ticketRequest = ticketRequest;
        this.createTicketCallback = createTicketCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Checked after super.run(); an error set there means no ticket is sent.
        if (error != null) {
            return;
        }
        // Like GuestTicketTask but also sends accessToken; the listener gets this whole task, not
        // only the callback.
        DeskApiClient.apiService.b(ticketRequest, params, accessToken).f(new TicketCreateListener(this));
    }

}
