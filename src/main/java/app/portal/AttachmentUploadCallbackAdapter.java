/*
 * Reports an UploadAttachmentRequest's finished call to its callback4: onFailure passes the
 * ZDPortalException to onException, and onSuccess casts the result to ASAPAttachmentUploadResponse
 * for onAttachmentUploaded. A success object of any other type would make that cast throw
 * ClassCastException before the callback runs.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.util.c_2;

public final class AttachmentUploadCallbackAdapter extends c_2 {
    public final UploadAttachmentRequest callback;

    public AttachmentUploadCallbackAdapter(UploadAttachmentRequest uploadAttachmentRequest) {
        this.callback = uploadAttachmentRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.callback.callback4.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.callback.callback4.onAttachmentUploaded((ASAPAttachmentUploadResponse) obj);
    }
}
