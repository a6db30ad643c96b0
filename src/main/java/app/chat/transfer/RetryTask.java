package app.chat.transfer;

import com.zoho.livechat.android.operation.g_2;

import image.cache.AppContext;

/**
 * Dispatches on action: 1 calls i with the instance's own g, and every other value, including 0
 * and 2, calls f().
 */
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
                AppContext.ChatNotificationChannel.f();
                break;
            case 1:
                g_2 am = AppContext.ChatNotificationChannel;
                am.i( am.g );
                break;
            case 2:
                AppContext.ChatNotificationChannel.f();
                break;
            default:
                AppContext.ChatNotificationChannel.f();
                break;
        }
    }
}
