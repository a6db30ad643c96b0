package com.zoho.desk.conversation.util;

import android.app.Activity;

import com.zoho.desk.asap.common.utils.DeskCommonUtil;

/** Gives the chat's own screens the help center's theme. */
public final class ZDThemeUtil {
    private static final ZDThemeUtil INSTANCE = new ZDThemeUtil();

    public static ZDThemeUtil getInstance() {
        return INSTANCE;
    }

    public void checkAndSetTheme(Activity activity) {
        DeskCommonUtil.getInstance().checkAndSetTheme(activity);
    }
}
