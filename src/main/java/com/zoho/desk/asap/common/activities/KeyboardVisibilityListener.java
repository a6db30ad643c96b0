/*
 * Works out whether the soft keyboard is visible from layout passes. It compares the content
 * view's height with the height recorded on the previous pass.
 */
package com.zoho.desk.asap.common.activities;

import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener
    implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DeskBaseActivity activity;

    public KeyboardVisibilityListener(DeskBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int contentViewHeight = activity.contentLayout.getHeight();
        int screenHeight = activity.contentLayout.getRootView().getHeight();
        // A height of zero means the view is not laid out yet. Skipping it also keeps
        // lastContentHeight from being reset to 0.
        if (contentViewHeight > 0) {
            // A shrinking layout means the keyboard opened, a growing one that it closed
            if (!activity.isKeyboardShown) {
                if (contentViewHeight < activity.lastContentHeight) {
                    // For example, a 1920 px root view with content shrunk to 1100 px reports a
                    // keyboard height of 820.
                    int heightDifference = screenHeight - contentViewHeight;
                    activity.isKeyboardShown = true;
                    activity.onShowKeyboard(heightDifference);
                }
            } else if (contentViewHeight > activity.lastContentHeight) {
                activity.isKeyboardShown = false;
                // The work for a closed keyboard runs 200 ms later, through the content view's
                // message queue.
                activity.contentLayout.postDelayed(
                    new EditorRunnable(this, 2), 200L);
            }

            activity.lastContentHeight = contentViewHeight;
        }
    }
}
