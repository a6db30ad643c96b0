package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.DeskUserProfile;

/** What the help center asks of its live chat: start it, push, theme and the signed-in user. */
public interface ZDPortalChatInterface {
    void enablePush(String token, boolean enable);

    void initChat(Context context, String appKey, String accessKey, ZohoDeskPortalSDK.DataCenter dataCenter, boolean syncDepartments, String fullAppKey);

    void setThemeRes(Context context, int themeRes);

    void setUserPref(DeskUserProfile deskUserProfile);
}
