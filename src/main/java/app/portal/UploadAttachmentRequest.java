/*
 * Uploads one File as an attachment and reports through callback4. The File goes to the
 * FileUploadRequest constructor. Once the inherited run chain finishes without error, run sends
 * the inherited requestBody, with params and accessToken, through the service's a method.
 * AttachmentUploadCallbackAdapter then reports to callback4.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.util.HashMap;

public final class UploadAttachmentRequest extends FileUploadRequest {
    public final ZDPortalCallback.UploadAttachmentCallback callback4;

    public UploadAttachmentRequest(PortalInstance portalInstance, HashMap hashMap, ZDPortalCallback zDPortalCallback, File file, ZDPortalCallback.UploadAttachmentCallback uploadAttachmentCallback) {
        super(portalInstance, hashMap, zDPortalCallback, file);
        this.callback4 = uploadAttachmentCallback;
    }

    @Override // app.portal.FileUploadRequest, app.portal.BaseRequest
    public final void run() {
        super.run();
        // An error set before the call (a failed set-up) went to the callback: nothing is sent.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.a(this.requestBody, this.params, this.accessToken).enqueue(new AttachmentUploadCallbackAdapter(this));
    }
}
