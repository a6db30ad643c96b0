/*
 * Deletes one comment on a ticket asynchronously: the ticket and comment ids stored here go into
 * the enqueued call, and CommentDeleteResponseHandler later reads callback19 from this request to
 * report the result.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommentDeleteRequest extends BaseRequest {

    public final String ticketId;

    public final String commentId;

    public final ZDPortalCallback.CommentDeleteCallback callback19;

    public CommentDeleteRequest(PortalClient portal, HashMap params, ZDPortalCallback callback, String ticketId, String commentId, ZDPortalCallback.CommentDeleteCallback callback19) {
        super(portal, params, callback);
        this.ticketId = ticketId;
        this.commentId = commentId;
        this.callback19 = callback19;
    }

    @Override
    public void run() {
        super.run();
        // An error recorded by the base run ends run before any network call, so nothing from this
        // method reaches callback19 in that case.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.i(ticketId, commentId, params, accessToken).enqueue(new CommentDeleteResponseHandler(this));
    }
}
