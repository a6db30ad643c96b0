/*
 * Downloads one attachment of a ticket. run performs the inherited BaseRequest setup, then builds
 * a call from ticketId, attachmentId and the inherited params and accessToken, and enqueues it.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DownloadAttachmentTask extends BaseRequest {

    public final String ticketId;
    public final String attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public DownloadAttachmentTask(PortalInstance instance, HashMap optionsHash, ZDPortalCallback serviceCallback, String ticketId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(instance, optionsHash, serviceCallback);
        this.ticketId = ticketId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error from setup skips the download entirely.
        if (error != null) {
            return;
        }
        // The listener receives downloadCallback directly rather than this task.
        DeskApiClient.apiService.g(ticketId, attachmentId, params, accessToken).enqueue(new DownloadAttachmentListener(downloadCallback));
    }

}
