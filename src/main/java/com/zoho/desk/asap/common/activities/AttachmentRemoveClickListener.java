/*
 * Confirm button of the delete dialog for an attachment that is already in attachmentList. It
 * removes that entry, removes the row from the layout and notifies the activity.
 */
package com.zoho.desk.asap.common.activities;

import android.content.DialogInterface;
import android.view.View;

public final class AttachmentRemoveClickListener implements DialogInterface.OnClickListener {

    public final View view;
    public final DeleteAttachmentClickListener owner;

    public AttachmentRemoveClickListener(DeleteAttachmentClickListener owner, View view){
        this.owner=owner;
        this.view=view;
    }

    /**
     * The map key comes from the tag of the clicked view passed in at construction, while the view
     * removed from the layout is the row held by the delete listener. Pending uploads and
     * attachmentCount are not changed here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((DeskAddEditBaseActivity) owner.owner).attachmentList.remove(view.getTag());
        ((DeskAddEditBaseActivity) owner.owner).attachmentsLinearLayout.removeView(owner.view);
        ((DeskAddEditBaseActivity) owner.owner).attachmentListModified();
    }
}
