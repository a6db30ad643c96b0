/*
 * Downloads an attachment identified by ticket, comment and attachment ids. run performs the
 * inherited BaseRequest setup, then builds a call from the three ids and the inherited params and
 * accessToken, and enqueues it with a DownloadAttachmentListener.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DownloadPortalAttachmentTask extends BaseRequest {

    public final String ticketId;
    public final String commentId;
    public final String attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public DownloadPortalAttachmentTask(PortalInstance instance, HashMap optionsHash, ZDPortalCallback serviceCallback, String ticketId, String commentId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(instance, optionsHash, serviceCallback);
        this.ticketId = ticketId;
        this.commentId = commentId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error from setup skips the download.
        if (error != null) {
            return;
        }
        // The ids go in ticket, comment, attachment order; the listener gets downloadCallback
        // directly, not the task.
        DeskApiClient.apiService.c(ticketId, commentId, attachmentId, params, accessToken).enqueue(new DownloadAttachmentListener(downloadCallback));
    }

}
