/*
 * On dialog dismissal, sets two static flags that record the dialog as dismissed and not visible.
 * When a launcher overlay manager is present, it posts a BackgroundTask built from this listener
 * to that manager's main handler.
 */
package app.livechat;

import android.content.DialogInterface;

import com.zoho.livechat.android.operation.LauncherOverlayManager;

import app.chat.transfer.ChatState;

import app.chat.ui3.BackgroundTask;

import image.cache.AppContext;

import views.ViewUtils;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ViewUtils.dialogDismissed = true;
        ChatState.isVisible = false;
        LauncherOverlayManager operation = AppContext.chatNotificationChannel;
        // With no overlay manager, only the two flags change.
        if (operation != null) {
            operation.mainHandler.post(new BackgroundTask(this, 6));
        }
    }
}
