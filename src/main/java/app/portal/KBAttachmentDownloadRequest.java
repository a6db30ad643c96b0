/*
 * Fetches one attachment of a knowledge-base article, given the article id, attachment id and
 * attachment name. run lets the base run go first and stops if error is set. Otherwise it passes
 * the three values, params and access token to apiService.a. The call is enqueued with a
 * DownloadAttachmentListener that is given downloadCallback directly.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.DownloadAttachmentCallback;

import java.util.HashMap;

/**
 * Downloads an article's attachment.
 *
 */
public final class KBAttachmentDownloadRequest extends BaseRequest {

    public final String articleId;
    public final String attachmentId;
    public final String attachmentName;
    public final DownloadAttachmentCallback downloadCallback;

    public KBAttachmentDownloadRequest(ArticleInstance instance, HashMap params,
                                       ZDPortalCallback portalCallback, String articleId,
                                       String attachmentId, String attachmentName,
                                       DownloadAttachmentCallback downloadCallback) {
        super(instance, params, portalCallback);
        this.articleId = articleId;
        this.attachmentId = attachmentId;
        this.attachmentName = attachmentName;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // The listener holds only the callback, so the article and attachment ids stay on this
        // request.
        DeskApiClient.apiService.a(articleId, attachmentId, attachmentName, params, accessToken)
                .enqueue(new DownloadAttachmentListener(downloadCallback));
    }
}
