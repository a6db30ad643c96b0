package com.zoho.desk.asap.common.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.common.utils.AttachmentInfo;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

import java.io.File;
import java.util.HashMap;

/**
 * A screen that writes something with attachments: the picked files are listed as they upload;
 * attachmentList holds the uploaded ones, attachmentListTobeUploaded the ones still on their way.
 */
public abstract class DeskAddEditBaseActivity extends DeskBaseActivity {

    public final HashMap attachmentList = new HashMap();
    public final HashMap attachmentListTobeUploaded = new HashMap();
    public int attachmentCount;
    public int tobeUploadAttachmentIndex;
    public LinearLayout attachmentsLinearLayout;

    /**
     * The picker's result: its files are read and listed in the background.
     */
    public void loadAttachments(Intent data) {
        new AttachmentLoadTask(this, this, data).execute();
    }

    public void checkAndAddAttachments(AttachmentInfo attachmentInfo) {
        runOnUiThread(new AttachmentRunnable(0, this, attachmentInfo));
    }

    public void attachmentListModified() {
    }

    /**
     * Copies the picked file and uploads it; once the server has it, it counts as attached.
     */
    public void uploadAttachments(String mimeType, String fileName, Uri fileUri, final View view, final int index, View progressHolder) {
        File file = ZDFileChooserUtil.getInputStream(this, fileUri, fileName);
        if (file == null) {
            attachmentListTobeUploaded.remove(index);
            attachmentsLinearLayout.removeView(view);
            return;
        }
        ZDPortalTicketsAPI.uploadAttachment(new ZDPortalCallback.UploadAttachmentCallback() {
            @Override
            public void onAttachmentUploaded(ASAPAttachmentUploadResponse response) {
                attachmentListTobeUploaded.remove(index);
                attachmentList.put(index, response);
                progressHolder.findViewById(com.zoho.desk.asap.R.id.desk_sdk_upload_progress).setVisibility(View.GONE);
                attachmentListModified();
            }

            @Override
            public void onException(ZDPortalException exception) {
                attachmentListTobeUploaded.remove(index);
                attachmentsLinearLayout.removeView(view);
                handleError(exception);
                attachmentListModified();
            }
        }, file, null);
    }
}
