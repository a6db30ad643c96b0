package com.zoho.desk.asap.common.activities;

import androidx.viewpager.widget.g_2;

import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

public final class AttachmentPageChangeListener implements g_2 {

    public final AttachmentsViewerActivity activity;

    public AttachmentPageChangeListener(AttachmentsViewerActivity activity){
        this.activity=activity;
    }


    @Override
    public void a(int position) {

    }

    /**
     * Shows the name and readable size of the attachment at position. position must be a valid
     * index into attachments.
     */
    @Override
    public void b(int position) {
        activity.getSupportActionBar().B(((ASAPAttachment) activity.attachments.get(position)).getName());
        activity.getSupportActionBar().z(DeskCommonUtil.readableFileSize(Long.valueOf(((ASAPAttachment) activity.attachments.get(position)).getSize())));
    }

    @Override
    public void c(int position, float positionOffset) {

    }
}
