package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Loads the ticket form (its sections and fields) of the department given in params.
 */
public final class TicketFormRequest extends BaseRequest {

    public final ZDPortalCallback.TicketFormCallback formCallback;

    public TicketFormRequest(PortalClient client, HashMap params, ZDPortalCallback callback, ZDPortalCallback.TicketFormCallback formCallback) {
        super(client, params, callback);
        this.formCallback = formCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.p(params, accessToken).enqueue(new TicketFormAdapter(this));
    }
}
