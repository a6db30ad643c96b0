/*
 * Keeps a lazily created singleton holding the context given to init, and a static flag that show
 * checks. init must run before show, or show only logs a message. init also starts the chat SDK
 * with the portal logger's logging setting and clears the data callback through ZDUtil.
 */
package com.zoho.desk.asap.livechat;

import android.app.Activity;
import android.content.Context;

import app.chat.image.ChatWindowFragment;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.conversation.ZDChatSDK;

public class ZDPortalLiveChat {
    public static boolean isInited = false;
    public static ZDPortalLiveChat instance;

    public static String userId = "";

    public Context context;


    public Context getContext() {
        return context;
    }

    public static ZDPortalLiveChat getInstance() {
        if (instance == null) {
            instance = new ZDPortalLiveChat();
        }
        return instance;
    }

    /**
     * Builds a new fragment on every call; nothing is cached, so the caller owns the returned
     * instance.
     */
    public static ChatWindowFragment getChatFragment() {
        return new ChatWindowFragment();
    }

    public static void init(Context context) {
        ZDPortalLiveChat.getInstance().context = context;
        isInited = true;
        ZDChatSDK.getInstance().init(context, ZohoDeskPortalSDK.Logger.isLogsEnabled());
        ZDUtil.clearDataCallback();
    }

    public static void show(Activity activity) {
        if (isInited) {
            ZDUtil.checkAndShow(activity, false);
        } else {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("ZDPortalLiveChat has to be Initiated");
        }
    }
}
