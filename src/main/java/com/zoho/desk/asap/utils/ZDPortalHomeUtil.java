package com.zoho.desk.asap.utils;

import android.app.Activity;
import android.content.Context;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

/**
 * The portal home's way into the live chat: the chat module registers how a chat is started.
 */
public class ZDPortalHomeUtil {

    public static ZDPortalHomeUtil instance;

    public ZDPortalStartChatInterface startChatInterface;

    public static ZDPortalHomeUtil getInstance() {
        if (instance == null) {
            instance = new ZDPortalHomeUtil();
        }
        return instance;
    }

    public void setStartChatInterface(ZDPortalStartChatInterface startChatInterface) {
        this.startChatInterface = startChatInterface;
    }

    public void checkAndStartChat(Activity activity) {
        if (startChatInterface != null) {
            startChatInterface.startChat(activity);
        } else {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Live chat is not set up");
        }
    }

    public boolean isChatAllowedByBusinessHours(Context context) {
        return true;
    }
}
