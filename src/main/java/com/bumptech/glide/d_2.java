package com.bumptech.glide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Small helpers of the ad and billing module: which store installed the app, opening a web page,
 * and argument checks; merged with them, the base of the custom tab session's callback, whose
 * subclasses say what H does.
 */
public abstract class d_2 extends androidx.browser.customtabs.CustomTabsCallback {
    /** The custom tab session's callback. */
    public abstract void H();

    /** Intent flags for pages opened from the paywall screens: a new task. */
    public static int t = Intent.FLAG_ACTIVITY_NEW_TASK;

    /**
     * The store the app was installed from, as the ad and billing code names them: "google play
     * store", "huawei app store", the installer's package, or null when nothing installed it.
     */
    public static String s(Context context) {
        if (context == null) {
            return null;
        }
        String installer;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e) {
            installer = null;
        }
        if (installer == null) {
            return null;
        }
        switch (installer) {
            case "com.android.vending":
                return "google play store";
            case "com.huawei.appmarket":
                return "huawei app store";
            default:
                return installer;
        }
    }

    /** Opens the page in a browser. */
    public static void I(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(t);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static <T> T f(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Logs an event of the mediation test suite; the suite's log is the device log here. */
    public static void C(com.google.android.ads.mediationtestsuite.utils.logging.c_2 event, Context context) {
        android.util.Log.d("gma_test", event + " in " + context.getClass().getSimpleName());
    }
}
