package app.attachments;

import androidx.lifecycle.j1_2;
import androidx.lifecycle.o0_2;

import storage.ApplicationContextModule;

/**
 * Holds the storage AttachmentDownloadCallback uses to find and save attachment files.
 */
public final class AttachmentViewModel extends j1_2 {
    public o0_2 liveData;
    public int state;
    public ApplicationContextModule storage;

}
