package com.zoho.desk.asap.common.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

/**
 * A screen that writes in the rich text editor (a web view): the editor's content comes back
 * through its script callbacks (AddEditWebViewCallbacks) and is then sent.
 */
public abstract class DeskAddEditWebViewBaseActivity extends DeskAddEditBaseActivity {

    public WebView content;
    public String typedContent;
    public String contentText;
    public View attachmentsHeader;
    public ScrollView attachmentsScrollView;

    /**
     * Sends what the editor holds (contentText).
     */
    public abstract void checkAndSend();
}
