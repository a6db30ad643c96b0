/*
 * Turns one portal attachment into a LiveData update that maps its local file path to its id,
 * using the view model's storage for paths and writes. checkCached publishes at once when the file
 * already exists and returns whether it did. Otherwise onAttachmentDownloaded saves the stream and
 * publishes the same map, and onException publishes the error instead. Every publish reuses one
 * wrapper and one map, so entries build up across calls.
 */
package app.attachments;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

import storage.ApplicationContextModule;

public final class AttachmentDownloadCallback implements ZDPortalCallback.DownloadAttachmentCallback {
    public final AttachmentViewModel viewModel;
    /**
     * Path-to-id map that is handed to the wrapper on each publish; putting the same path twice
     * keeps a single entry.
     */
    public final HashMap pendingData;
    public final ASAPAttachment attachment;
    public final DeskModelWrapper wrapper;
    public final MutableLiveData liveData;

    public AttachmentDownloadCallback(AttachmentViewModel viewModel, ASAPAttachment item, DeskModelWrapper wrapper, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.pendingData = new HashMap();
        this.attachment = item;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    public final boolean checkCached() {

        ApplicationContextModule storage = this.viewModel.storage;

        ASAPAttachment item = this.attachment;
        String path = storage.getFilePath(item.getId(), item.getName());
        File file = new File(path);
        if (file.exists()) {
            String id = this.attachment.getId();
            this.pendingData.put(path, id);
            DeskModelWrapper wrapper = this.wrapper;
            wrapper.setData(this.pendingData);
            // setValue must run on the main thread, while onException uses postValue, which any
            // thread may call.
            this.liveData.setValue(this.wrapper);

            return true;
        }
        return false;
    }

    @Override
    public final void onAttachmentDownloaded(InputStream input) {
        if (input != null) {
            ApplicationContextModule storage = this.viewModel.storage;
            ASAPAttachment item = this.attachment;
            // Saving is skipped for a null stream, but the path is still published below.
            storage.saveFile(input, item.getId() + "_" + item.getName());
        }

        ApplicationContextModule storage = this.viewModel.storage;
        ASAPAttachment item = this.attachment;
        String path = storage.getFilePath(item.getId(), item.getName());
        this.pendingData.put(path, item.getId());
        DeskModelWrapper wrapper = this.wrapper;
        wrapper.setData(this.pendingData);
        this.liveData.setValue(this.wrapper);
    }

    @Override
    public final void onException(ZDPortalException exception) {
        DeskModelWrapper wrapper = this.wrapper;
        wrapper.setException(exception);
        this.liveData.postValue(this.wrapper);
    }
}
