package com.zoho.desk.asap.common.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.common.utils.AttachmentInfo;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

import java.io.File;
import java.util.ArrayList;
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
    /** What the screen's item had attached before (an edited topic's, a draft reply's). */
    public final ArrayList existingAttachments = new ArrayList();
    /** Shows how many files are attached. */
    public TextView attachmentCountView;

    /**
     * The picker's result: its files are read and listed in the background.
     */
    public void loadAttachments(Intent data) {
        // the file chooser hands the chosen item back as its "uri"
        if (data.getData() == null && data.getStringExtra("uri") != null) {
            data.setData(Uri.parse(data.getStringExtra("uri")));
        }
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

    // The upload flow's view of a screen (ActivityResultHandler's attachment kinds)

    public static HashMap getUploadingMap(DeskAddEditBaseActivity activity) {
        return activity.attachmentListTobeUploaded;
    }

    public static HashMap getUploadingAttachments(DeskAddEditBaseActivity activity) {
        return activity.attachmentListTobeUploaded;
    }

    public static ArrayList getUploadQueue(DeskAddEditBaseActivity activity) {
        return new ArrayList(activity.attachmentListTobeUploaded.keySet());
    }

    public static HashMap getUploadedAttachments(DeskAddEditBaseActivity activity) {
        return activity.attachmentList;
    }

    public static HashMap getUploadedList(DeskAddEditBaseActivity activity) {
        return activity.attachmentList;
    }

    public static HashMap getAttachmentList(DeskAddEditBaseActivity activity) {
        return activity.attachmentList;
    }

    public static HashMap getAddedAttachments(DeskAddEditBaseActivity activity) {
        return activity.attachmentList;
    }

    public static ArrayList getExistingAttachments(DeskAddEditBaseActivity activity) {
        return activity.existingAttachments;
    }

    public static TextView getAttachmentCountView(DeskAddEditBaseActivity activity) {
        return activity.attachmentCountView;
    }

    public static TextView getAttachmentLabel(DeskAddEditBaseActivity activity) {
        return activity.attachmentCountView;
    }

    public static int getCurrentAttachmentIndex(DeskAddEditBaseActivity activity) {
        return activity.tobeUploadAttachmentIndex;
    }

    public static void onUploadFailed(DeskAddEditBaseActivity activity) {
        activity.attachmentListModified();
    }

    public static void onUploadFinished(DeskAddEditBaseActivity activity) {
        activity.attachmentListModified();
    }

    public static void refreshAfterUploadFailure(DeskAddEditBaseActivity activity) {
        activity.supportInvalidateOptionsMenu();
    }

    public static void refreshAfterUploadSuccess(DeskAddEditBaseActivity activity) {
        activity.supportInvalidateOptionsMenu();
    }

    public static void removeUnusedUpload(DeskAddEditBaseActivity activity) {
        activity.attachmentListModified();
    }

    public static void showMessage(DeskAddEditBaseActivity activity, int message) {
        Toast.makeText(activity, activity.getLocalisedString(message), Toast.LENGTH_SHORT).show();
    }
}
