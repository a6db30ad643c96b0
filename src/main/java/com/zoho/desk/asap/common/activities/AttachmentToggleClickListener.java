/*
 * Handles two kinds of clicks, chosen by mode. Mode 0 opens or closes the attachments panel of the
 * add/edit activity; any other mode calls retry on the activity. Opening the panel first hides the
 * soft keyboard. If the panel holds any attachments, it then posts AttachmentRunnable after a
 * delay long enough for the keyboard to close.
 */
package com.zoho.desk.asap.common.activities;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class AttachmentToggleClickListener
    implements View.OnClickListener {

    public final DeskBaseActivity activity;
    public final int mode;

    public AttachmentToggleClickListener(DeskBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Mode 0 needs an add/edit activity here; any other activity type makes this cast
                // throw ClassCastException.
                DeskAddEditWebViewBaseActivity activity = (DeskAddEditWebViewBaseActivity) this.activity;

                if (activity.attachmentsScrollView != null && activity.attachmentsLinearLayout != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (activity.attachmentsScrollView.isShown()) {
                        activity.attachmentsScrollView.setVisibility(View.GONE);
                    } else {
                        // This is read before the keyboard is hidden, so the delay matches the
                        // state at click time: 300 ms if the keyboard was open, 0 ms if it was
                        // not.
                        boolean isKeyboardShown = activity.isKeyboardShown;
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        if (activity.attachmentsLinearLayout.getChildCount() > 0) {
                            // Wait for the keyboard to close before showing the attachments
                            new Handler().postDelayed(
                                new AttachmentRunnable(1, this, v), isKeyboardShown ? 300L : 0L);
                        }
                    }

                    // Focus is cleared whether the panel was just hidden or is about to be shown.
                    if (activity.getCurrentFocus() != null) {
                        activity.getCurrentFocus().clearFocus();
                    }
                }

                break;
            }

            default:
                activity.retry();
                break;
        }
    }
}
