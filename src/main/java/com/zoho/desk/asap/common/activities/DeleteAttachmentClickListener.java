/*
 * Handles a click on an attachment row's remove icon, and every branch shows a confirmation dialog
 * first. Type 0 holds the activity directly and confirms through AttachmentRemoveClickListener,
 * which clears an attachment already in attachmentList. Any other type holds an
 * AttachmentRunnable, reaches the activity through it, and confirms through
 * AttachmentDialogClickListener in mode 0.
 */
package com.zoho.desk.asap.common.activities;

import android.view.View;

import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.common.asap.base.R;

public final class DeleteAttachmentClickListener implements View.OnClickListener {

    public final Object owner;
    public final View view;
    public final int type;

    public DeleteAttachmentClickListener(View view, int type, Object owner){
        this.type=type;
        this.owner=owner;
        this.view=view;
    }
    @Override
    public void onClick(View v) {
        switch(type){
            case 0:
                DeskAddEditBaseActivity activity=(DeskAddEditBaseActivity)owner;
                // The clicked view is passed on so that its tag selects which map entry the
                // confirm button removes.
                DeskCommonUtil.getAlertDialog(activity,
                        activity.getString(R.string.DeskPortal_Label_delete_attachment_alert_msg), new AttachmentRemoveClickListener(this,v)).create().show();
             break;
            default:
                activity=(DeskAddEditBaseActivity)((AttachmentRunnable)owner).owner;
                // Here owner must be an AttachmentRunnable whose own owner is the add/edit
                // activity. Passing this lets the dialog listener reach the row view.
                DeskCommonUtil.getAlertDialog(activity,
                        activity.getString(R.string.DeskPortal_Label_delete_attachment_alert_msg), new AttachmentDialogClickListener(this, 0)).create().show();
        }
    }
}
