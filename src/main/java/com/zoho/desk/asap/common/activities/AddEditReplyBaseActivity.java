package com.zoho.desk.asap.common.activities;

import android.view.View;
import android.widget.EditText;

/**
 * A screen that writes a reply or comment: its text, and the loader shown while it is sent.
 */
public abstract class AddEditReplyBaseActivity extends DeskAddEditBaseActivity {

    public EditText content;
    public View addLoader;

    /**
     * Hides (or shows) the writing views while the text is sent.
     */
    public void hideAllView(int visibility) {
        content.setVisibility(visibility);
        if (attachmentsLinearLayout != null) {
            attachmentsLinearLayout.setVisibility(visibility);
        }
    }
}
