/*
 * Posts a JSON comment to one thread of a ticket, marked public or not by isPublic. The
 * constructor only stores its inputs. run lets BaseRequest.run prepare first and returns if error
 * is set; otherwise it calls the service's a method and enqueues TicketCommentCreateAdapter for
 * the outcome.
 */
package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketCommentRequest extends BaseRequest {
    public final JsonObject comment;
    public final ZDPortalCallback.TicketCommentCallback callback3;
    public final boolean isPublic;
    public final String ticketId;
    public final String threadId;

    public TicketCommentRequest(PortalClient portalClient, HashMap hashMap, ZDPortalCallback zDPortalCallback, JsonObject jsonComment, String str, String str2, boolean z, ZDPortalCallback.TicketCommentCallback ticketCommentCallback) {
        super(portalClient, hashMap, zDPortalCallback);
        this.comment = jsonComment;
        this.ticketId = str;
        this.threadId = str2;
        this.isPublic = z;
        this.callback3 = ticketCommentCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        // isPublic goes last, after params and accessToken, so the argument order differs from the
        // field order above.
        DeskApiClient.apiService.a(this.comment, this.ticketId, this.threadId, this.params, this.accessToken, this.isPublic).enqueue(new TicketCommentCreateAdapter(this));
    }
}
