/*
 * Fetches one attachment of a ticket conversation, given the ticket, conversation and attachment
 * ids. run lets the base run go first and stops if error is set. Otherwise it passes the three
 * ids, params and access token to apiService.e. The call is enqueued with a
 * DownloadAttachmentListener.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.DownloadAttachmentCallback;

import java.util.HashMap;

/**
 * Attachment Download Api Call Wrapper
 *
 */
public final class ConversationAttachmentDownloadRequest extends BaseRequest {

    public final String ticketId;
    public final String conversationId;
    public final String attachmentId;
    public final DownloadAttachmentCallback downloadCallback;

    public ConversationAttachmentDownloadRequest(PortalClient portalClient, HashMap params, ZDPortalCallback portalCallback,
                                          String ticketId, String conversationId, String attachmentId, DownloadAttachmentCallback downloadCallback) {
        super(portalClient, params, portalCallback);
        this.ticketId = ticketId;
        this.conversationId = conversationId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // Unlike most requests here, the listener is given the callback itself rather than this
        // request, so it has no access to the ids or params.
        DeskApiClient.apiService.e(ticketId, conversationId, attachmentId, params, accessToken)
                .enqueue(new DownloadAttachmentListener(downloadCallback));
    }
}
