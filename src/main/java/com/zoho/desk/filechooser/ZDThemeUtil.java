package com.zoho.desk.filechooser;

import android.app.Activity;

import com.zoho.desk.asap.common.utils.DeskCommonUtil;

/**
 * The file chooser's screens take the help center's theme.
 */
public final class ZDThemeUtil {

    public static ZDThemeUtil instance;

    public static ZDThemeUtil getInstance() {
        if (instance == null) {
            instance = new ZDThemeUtil();
        }
        return instance;
    }

    public void checkAndSetTheme(Activity activity) {
        DeskCommonUtil.getInstance().checkAndSetTheme(activity);
    }
}
