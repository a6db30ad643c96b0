/*
 * Receives editor callbacks from a web view and passes them into the owning add/edit activity. The
 * article or notified content is stored in the activity's fields, and the clear and notify events
 * schedule EditorRunnable on the UI thread.
 */
package com.zoho.desk.asap.common.activities;

import app.chat.events.ChatEventHandler;
import app.chat.events.TopicDetailsLoader;

public final class AddEditWebViewCallbacks
    implements ChatEventHandler, TopicDetailsLoader {

    public final DeskAddEditWebViewBaseActivity activity;

    public AddEditWebViewCallbacks(DeskAddEditWebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArticle(String article) {
        activity.typedContent = article;
    }

    @Override
    public void onContentCleared() {
        activity.runOnUiThread(new EditorRunnable(this, 0));
    }

    @Override
    public void onNotify(String content) {
        // The content is stored before the UI-thread work is posted, so that work runs after the
        // new value is in place.
        activity.contentText = content;
        activity.runOnUiThread(new EditorRunnable(this, 1));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
