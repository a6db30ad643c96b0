/*
 * Handles a dialog button click in one of two modes, chosen by type. In mode 0 the target must be
 * a delete listener whose owner is an AttachmentRunnable. It removes the tagged attachment row
 * from that runnable's add/edit activity and notifies the activity. Any other mode treats the
 * target as the activity and requests camera permission with request code 2.
 */
package com.zoho.desk.asap.common.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class AttachmentDialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int type;

    public AttachmentDialogClickListener(Object target, int type){
        this.type=type;
        this.target=target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(type){
            case 0:
                DeleteAttachmentClickListener listener=(DeleteAttachmentClickListener)target;
                View view=listener.view;
                // The row's tag is its index key. If attachmentList holds an entry for that key,
                // the entry is removed. Otherwise the key is treated as a pending upload: it is
                // removed from attachmentListTobeUploaded and attachmentCount drops by one.
                Object value=((DeskAddEditBaseActivity)((AttachmentRunnable)listener.owner).owner).attachmentList.get(view.getTag());
                if(value!=null) {
                    ((DeskAddEditBaseActivity)((AttachmentRunnable)listener.owner).owner).attachmentList.remove(view.getTag());
                }else{
                    ((DeskAddEditBaseActivity)((AttachmentRunnable)listener.owner).owner).attachmentListTobeUploaded.remove(view.getTag());
                    ((DeskAddEditBaseActivity)((AttachmentRunnable)listener.owner).owner).attachmentCount--;
                }
                ((DeskAddEditBaseActivity)((AttachmentRunnable)listener.owner).owner).attachmentsLinearLayout.removeView(view);
                ((DeskAddEditBaseActivity)((AttachmentRunnable)listener.owner).owner).attachmentListModified();
                break;
            default:
                // Android returns request code 2 with the permission result, so the activity can
                // tell this camera request apart from others.
                ActivityCompat.requestPermissions(((DeskBaseActivity)target), new String[]{Manifest.permission.CAMERA},2);
                break;
        }
    }
}
