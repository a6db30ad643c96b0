/*
 * Performs one of two UI jobs on an add/edit screen, chosen by type. Type 0 takes an
 * AttachmentInfo that is under the size limit and builds an upload row for it. It registers a
 * pending upload under the activity's current index, starts the upload and then advances the
 * index; a file over the limit shows a size error toast instead. Any other type reveals the
 * attachment scroll view with an animation, using owner as the toggle click listener and data as
 * the clicked view.
 */
package com.zoho.desk.asap.common.activities;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.common.utils.AttachmentInfo;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.common.asap.base.R;

public final class AttachmentRunnable implements Runnable {

    public final int type;
    /**
     * Meaning depends on type. For type 0, owner is the add/edit activity and data is an
     * AttachmentInfo. Otherwise owner is an AttachmentToggleClickListener and data is a View.
     */
    public final Object owner, data;

    public AttachmentRunnable(int type, Object owner, Object data){
        this.type=type;
        this.owner=owner;
        this.data=data;
    }

    @Override
    public void run() {
        switch(type){
            case 0:
                AttachmentInfo attachmentInfo=(AttachmentInfo)data;
                // size limit is 20 MB (decimal megabytes)
                if(attachmentInfo.fileSize / 1E06 < 20.0) {
                    View view = ((DeskAddEditBaseActivity)owner).getLayoutInflater().inflate(R.layout.layout_upload_attachment_holder, ((DeskAddEditBaseActivity)owner).attachmentsLinearLayout, false);
                    TextView attachmentName = view.findViewById(R.id.desk_Sdk_attachment_name);
                    ImageView attachmentIcon = view.findViewById(R.id.desk_sdk_file_icon);
                    TextView attachmentSize = view.findViewById(R.id.desk_sdk_file_size);
                    ProgressBar attachmentProgress = view.findViewById(R.id.desk_sdk_upload_progress);
                    attachmentProgress.setVisibility(View.VISIBLE);
                    ImageView removeAttachment = view.findViewById(R.id.desk_sdk_remove_file);
                    attachmentIcon.setImageResource(DeskCommonUtil.getAttachmentResource(attachmentInfo.fileName));
                    attachmentName.setText(attachmentInfo.fileName);
                    attachmentSize.setText(DeskCommonUtil.readableFileSize(attachmentInfo.fileSize));
                    // The same index tags the row, keys the pending upload map and is passed to
                    // uploadAttachments, and it is incremented only after all three. With index 3,
                    // all three use 3 and the next file gets 4. The delete path later finds both
                    // entries through view.getTag().
                    view.setTag(((DeskAddEditBaseActivity)owner).tobeUploadAttachmentIndex);
                    // Type 1 makes the delete listener reach the activity through this runnable
                    // and confirm through AttachmentDialogClickListener, which handles the pending
                    // upload path.
                    removeAttachment.setOnClickListener(new DeleteAttachmentClickListener(view, 1, this));
                    ((DeskAddEditBaseActivity)owner).attachmentCount++;
                    // A response that carries only the file name is stored in the pending map
                    // under the current index until the upload completes.
                    ASAPAttachmentUploadResponse response = new ASAPAttachmentUploadResponse();
                    response.setName(attachmentInfo.fileName);
                    ((DeskAddEditBaseActivity)owner).attachmentListTobeUploaded.put(((DeskAddEditBaseActivity)owner).tobeUploadAttachmentIndex, response);
                    ((DeskAddEditBaseActivity)owner).attachmentsLinearLayout.addView(view);
                    ((DeskAddEditBaseActivity)owner).attachmentListModified();
                    ((DeskAddEditBaseActivity)owner).uploadAttachments(attachmentInfo.mimeType, attachmentInfo.fileName, attachmentInfo.fileUri, view, ((DeskAddEditBaseActivity)owner).tobeUploadAttachmentIndex, view);
                    ((DeskAddEditBaseActivity)owner).tobeUploadAttachmentIndex++;
                }
                else Toast.makeText(((DeskAddEditBaseActivity)owner), ((DeskAddEditBaseActivity)owner).getLocalisedString(R.string.DeskPortal_Errormsg_upload_attachment_size), Toast.LENGTH_LONG).show();
                break;
            default:
                ((DeskAddEditWebViewBaseActivity)((AttachmentToggleClickListener)owner).activity).attachmentsScrollView.setVisibility(View.VISIBLE);
                ((DeskAddEditWebViewBaseActivity)((AttachmentToggleClickListener)owner).activity).attachmentsScrollView.startAnimation(AnimationUtils.loadAnimation(((View)data).getContext(),
                         R.anim.anim_show_attachment));
              break;
        }

    }
}
