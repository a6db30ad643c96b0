/*
 * Hides the attachments header and the attachments list when a view gains focus. This happens only
 * while the activity has not yet marked the keyboard as shown.
 */
package com.zoho.desk.asap.common.activities;

import android.view.View;

public final class AttachmentsFocusListener
    implements View.OnFocusChangeListener {

    public final DeskAddEditWebViewBaseActivity activity;

    public AttachmentsFocusListener(DeskAddEditWebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !activity.isKeyboardShown) {
            activity.attachmentsHeader.setVisibility(View.GONE);
            activity.attachmentsScrollView.setVisibility(View.GONE);
        }
    }
}
