/*
 * Holds the LiveData, an int state and the storage module that AttachmentDownloadCallback reads.
 */
package app.attachments;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import storage.ApplicationContextModule;

public final class AttachmentViewModel extends ViewModel {
    public MutableLiveData liveData;
    public int state;
    public ApplicationContextModule storage;

}
