/*
 * Relays an article attachments response to the owning task's callback: the success result as an
 * ASAPAttachmentsList, a failure exception unchanged.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.util.c_2;

public final class ArticleAttachmentsAdapter extends c_2 {

    public final ArticleAttachmentsTask owner;

    public ArticleAttachmentsAdapter(ArticleAttachmentsTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here; null passes through as null.
        ASAPAttachmentsList list = (ASAPAttachmentsList) result;
        owner.attachmentsCallback.onArticleAttachmentssDownloaded(list);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.attachmentsCallback.onException(exception);
    }

}
