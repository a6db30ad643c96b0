/*
 * Fetches one attachment of a ticket thread, given the ticket, thread and attachment ids. run lets
 * the base run go first and stops if error is set. Otherwise it passes the three ids, params and
 * access token to apiService.d. The call is enqueued with a DownloadAttachmentListener that is
 * handed downloadCallback itself.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.DownloadAttachmentCallback;

import java.util.HashMap;

/**
 * Attachment Download Api Call Wrapper
 *
 */
public final class TicketAttachmentDownloadRequest extends BaseRequest {

    public final String ticketId;
    public final String threadId;
    public final String attachmentId;
    public final DownloadAttachmentCallback downloadCallback;

    public TicketAttachmentDownloadRequest(PortalClient portalClient, HashMap params, ZDPortalCallback portalCallback,
                                    String ticketId, String threadId, String attachmentId, DownloadAttachmentCallback downloadCallback) {
        super(portalClient, params, portalCallback);
        this.ticketId = ticketId;
        this.threadId = threadId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        // error is set when SDK init or the token fetch failed; nothing is then enqueued.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.d(ticketId, threadId, attachmentId, params, accessToken)
                .enqueue(new DownloadAttachmentListener(downloadCallback));
    }
}
