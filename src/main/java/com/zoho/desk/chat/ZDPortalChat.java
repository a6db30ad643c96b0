package com.zoho.desk.chat;

import android.app.Activity;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.common.ZDPortalConfiguration;

import app.chat.SyncStartCallback;
import markdown.MarkdownFormatter;
import utils.ChatUtils;

/** The help center's entry to its live chat: open it, and hand it the visitor's details. */
public final class ZDPortalChat {

    /** Opens the chat once the portal details are known (fetched first when they are not). */
    public static void show(Activity activity) {
        ZohoDeskAPIImpl.getInstance(activity).checkASAPSync(new SyncStartCallback(activity, true));
    }

    /** Opens the open chat, else the chat's home screen, in the portal's theme; nothing until the chat has started. */
    public static void startChatAfterCheck(Activity activity, boolean fromSync) {
        if (ChatUtil.getInstance().isChatInitDone()) {
            ChatUtil.getInstance().chatInterface.setThemeRes(activity, ZDPortalConfiguration.getThemeResource());
            ChatUtils.handleLauncherClick(activity);
        }
    }

    public static void setUserDetailsAfterCheck(ZDPortalChatUser user) {
        MarkdownFormatter.setUserName(user.name);
        MarkdownFormatter.setUserEmail(user.email);
        MarkdownFormatter.setUserPhone(user.phone);
    }

    private ZDPortalChat() {
    }
}
