/*
 * Handles clicks on an overlay view whose LauncherOverlayManager is reached through anchor.e. Both
 * kinds remove the view from the current activity's WindowManager right away. Kind 0 then removes
 * all screenshot views with true. Any other kind clears launcherViewsByActivity, opens
 * ChatActivity for the current chat, and then removes screenshot views with false.
 */
package com.zoho.livechat.android.operation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import model.ChatSession;

import com.zoho.livechat.android.ui.activities.ChatActivity;

import utils.ChatUtils;

public final class ChatLauncherClickListener implements View.OnClickListener {

    public final View view;
    public final int kind;
    public final androidx.appcompat.widget.c_2 anchor;

    public ChatLauncherClickListener(androidx.appcompat.widget.c_2 p, View view, int kind) {
        this.kind = kind;
        anchor = p;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                WindowManager windowManager = (WindowManager) ((LauncherOverlayManager) anchor.e).currentActivity.getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeViewImmediate(view);
                ((LauncherOverlayManager) anchor.e).removeAllScreenshotViews(true);
                break;
            }

            default: {
                ((WindowManager) ((LauncherOverlayManager) anchor.e).currentActivity.getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(view);
                LauncherOverlayManager o = (LauncherOverlayManager) anchor.e;
                o.launcherViewsByActivity.clear();

                ChatSession chatSession = ChatUtils.getCurrentChat();

                // When there is no current chat session, the literal id temp_chid is used, so
                // ChatActivity always receives a chid extra.
                String chid = "temp_chid";

                if (chatSession != null) {
                    chid = chatSession.chatId;
                }

                Intent s = new Intent(o.currentActivity, ChatActivity.class);
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
                s.setFlags(0x10000000);
                s.putExtra("chid", chid);
                o.currentActivity.startActivity(s);
                o.removeAllScreenshotViews(false);
                break;
            }
        }
    }
}
