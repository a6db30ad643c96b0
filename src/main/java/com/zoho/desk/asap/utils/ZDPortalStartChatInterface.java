package com.zoho.desk.asap.utils;

import android.app.Activity;

/**
 * Opens the live chat; the chat module hands one to ZDPortalHomeUtil.
 */
public interface ZDPortalStartChatInterface {
    void startChat(Activity activity);
}
