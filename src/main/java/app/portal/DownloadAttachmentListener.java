package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

import okhttp3.ResponseBody;

/**
 * Hands a downloaded attachment's content stream, or the failure, to the download callback.
 */
public final class DownloadAttachmentListener extends c_2 {

    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public DownloadAttachmentListener(ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onSuccess(Object result) {
        downloadCallback.onAttachmentDownloaded(((ResponseBody) result).byteStream());
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        downloadCallback.onException(exception);
    }
}
