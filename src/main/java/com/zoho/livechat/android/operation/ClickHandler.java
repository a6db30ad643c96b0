/*
 * Click listener for the launcher overlay. Kind 0 removes all screenshot views of the owning
 * LauncherOverlayManager, and any other kind passes the owner's current activity to
 * ChatUtils.handleLauncherClick.
 */
package com.zoho.livechat.android.operation;

import android.view.View;

import app.chat.transfer.ChatState;

import utils.ChatUtils;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final LauncherOverlayManager owner;

    public ClickHandler(LauncherOverlayManager o, int kind) {
        this.kind = kind;
        owner = o;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                owner.removeAllScreenshotViews(true);
                break;
            }
            default: {
                // Any exception thrown while handling the launcher click is caught and dropped, so
                // the click handler itself does not throw.
                try{
                    ChatUtils.handleLauncherClick(owner.currentActivity);
                } catch (Exception e){
                    // errors are ignored
                    boolean debugEnabled = ChatState.debugEnabled;
                }
            }
        }
    }
}
