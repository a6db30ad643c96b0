/*
 * Runnable that does nothing unless ChatUtils reports enabled. When enabled, it passes a trigger
 * record to CursorUtility.f with the application's content resolver. It then calls
 * ChatConstants.notifyTrigger with the same key, the normalized email and name, and the stored
 * details.
 */
package app.livechat;

import android.app.Application;

import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import model.ChatSession;
import utils.ChatUtils;

import image.cache.AppContext;
import image.cache.ChatConstants;

public final class TempChatTrigger implements Runnable {
    public final String triggerKey;
    public final String chatId;
    public final String email;
    public final String name;
    public final long time;
    public final String details;

    public TempChatTrigger(String chatId, String email, String name, long time, String details) {
        // The key is fixed for every instance, and both calls in run use it.
        this.triggerKey = "trigger_temp_chid";
        this.chatId = chatId;
        this.email = email;
        this.name = name;
        this.time = time;
        this.details = details;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (ChatUtils.isEnabled()) {
            // Email and name are normalized first, the type is WMS, the time is boxed as a Long,
            // and the other arguments are null.
            CursorUtility.f(AppContext.chatNotificationChannel.application.getContentResolver(), this.triggerKey, this.chatId, ChatUtils.normalize(this.email), ZohoLDContract.NOTTYPE.WMS, null, null, ChatUtils.normalize(this.name), null, null, Long.valueOf(this.time));
            Application application = AppContext.chatNotificationChannel.application;
            String normalizedEmail = ChatUtils.normalize(this.email);
            String normalizedName = ChatUtils.normalize(this.name);
            String.valueOf(ChatSession.currentValue());
            // The details string is passed only here, not to the CursorUtility call.
            ChatConstants.notifyTrigger(application, this.triggerKey, this.details, normalizedEmail, normalizedName);
        }
    }
}
