/*
 * Runnable that acts on the LauncherOverlayManager held in AppContext.chatNotificationChannel on
 * whichever thread runs it. Action 1 removes the launcher view from the current activity, while 0,
 * 2 and every other value refresh the launcher badge.
 */
package app.chat.transfer;

import com.zoho.livechat.android.operation.LauncherOverlayManager;

import image.cache.AppContext;

public final class RetryTask implements Runnable
{
    public final int action;

    public RetryTask( int action )
    {
        this.action = action;
    }

    @Override
    public final void run()
    {
        switch( action )
        {
            case 0:
                AppContext.chatNotificationChannel.updateLauncherBadge();
                break;
            case 1:
                // currentActivity is read when the task runs, not when it was created.
                LauncherOverlayManager am = AppContext.chatNotificationChannel;
                am.removeLauncherView( am.currentActivity );
                break;
            case 2:
                AppContext.chatNotificationChannel.updateLauncherBadge();
                break;
            default:
                AppContext.chatNotificationChannel.updateLauncherBadge();
                break;
        }
    }
}
