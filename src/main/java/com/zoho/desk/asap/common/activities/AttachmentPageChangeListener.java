/*
 * Keeps the viewer's action bar in step with the attachment pager. When a page is selected, its
 * attachment's name becomes the title and its size, in readable form, becomes the subtitle. The
 * two scroll callbacks do nothing.
 */
package com.zoho.desk.asap.common.activities;

import androidx.viewpager.widget.ViewPager;

import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

public final class AttachmentPageChangeListener implements ViewPager.OnPageChangeListener {

    public final AttachmentsViewerActivity activity;

    public AttachmentPageChangeListener(AttachmentsViewerActivity activity){
        this.activity=activity;
    }


    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes activity.attachments directly, so the list must still match the pager's
        // page count.
        activity.getSupportActionBar().setTitle(((ASAPAttachment) activity.attachments.get(position)).getName());
        activity.getSupportActionBar().setSubtitle(DeskCommonUtil.readableFileSize(Long.valueOf(((ASAPAttachment) activity.attachments.get(position)).getSize())));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
