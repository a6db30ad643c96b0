/*
 * Adds a comment to a ticket. run performs the inherited BaseRequest setup, then builds a call
 * from commentRequest, ticketId, the inherited params and accessToken, and isPublic, and enqueues
 * it with a TicketCommentAdapter reporting to commentCallback.
 */
package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketCommentTask extends BaseRequest {

    public final JsonObject commentRequest;
    public final String ticketId;
    public final boolean isPublic;
    public final ZDPortalCallback.TicketCommentCallback commentCallback;

    public TicketCommentTask(PortalClient client, HashMap optionsHash, ZDPortalCallback serviceCallback, JsonObject commentRequest, String ticketId, boolean isPublic, ZDPortalCallback.TicketCommentCallback commentCallback) {
        super(client, optionsHash, serviceCallback);
        this.commentRequest = commentRequest;
        this.ticketId = ticketId;
        this.isPublic = isPublic;
        this.commentCallback = commentCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error from setup means the comment is never sent.
        if (error != null) {
            return;
        }
        // isPublic is the last argument, after the access token.
        DeskApiClient.apiService.a(commentRequest, ticketId, params, accessToken, isPublic).enqueue(new TicketCommentAdapter(this));
    }

}
