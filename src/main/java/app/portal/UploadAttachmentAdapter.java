/*
 * Relays an attachment upload response to the owning UploadAttachmentTask's uploadCallback:
 * success as an ASAPAttachmentUploadResponse, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.util.c_2;

public final class UploadAttachmentAdapter extends c_2 {

    public final UploadAttachmentTask owner;

    public UploadAttachmentAdapter(UploadAttachmentTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // Any other result type throws ClassCastException before uploadCallback runs; a null
        // result is forwarded.
        ASAPAttachmentUploadResponse response = (ASAPAttachmentUploadResponse) result;
        owner.uploadCallback.onAttachmentUploaded(response);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.uploadCallback.onException(exception);
    }

}
