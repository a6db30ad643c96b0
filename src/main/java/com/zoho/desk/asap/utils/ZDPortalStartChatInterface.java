package com.zoho.desk.asap.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Opens the live chat; the chat module hands one to ZDPortalHomeUtil.
 */
public interface ZDPortalStartChatInterface {
    void startChat(Activity activity);

    /** Whether the chat's business hours allow a chat now. */
    boolean isChatAllowedInBusinessHours(Context context);
}
