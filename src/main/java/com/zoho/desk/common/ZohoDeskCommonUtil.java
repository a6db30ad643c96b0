package com.zoho.desk.common;

import android.content.Context;

/**
 * Helpers the help center's screens share.
 */
public final class ZohoDeskCommonUtil {

    /** dp to whole pixels at the screen's density. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
