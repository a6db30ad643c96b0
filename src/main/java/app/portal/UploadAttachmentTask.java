/*
 * Uploads a file as an attachment. The file goes to the FileUploadRequest constructor; run
 * performs the inherited setup, then builds a call from the inherited requestBody, params and
 * accessToken, and enqueues it with an UploadAttachmentAdapter reporting to uploadCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.util.HashMap;

public final class UploadAttachmentTask extends FileUploadRequest {

    public final ZDPortalCallback.UploadAttachmentCallback uploadCallback;

    public UploadAttachmentTask(PortalClient client, HashMap optionsHash, ZDPortalCallback serviceCallback, File file, ZDPortalCallback.UploadAttachmentCallback uploadCallback) {
        super(client, optionsHash, serviceCallback, file);
        this.uploadCallback = uploadCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error set before the call (a failed set-up) went to the callback: nothing is sent.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.b(requestBody, params, accessToken).enqueue(new UploadAttachmentAdapter(this));
    }

}
