// Stand-in for an ad network's security SDK (not in the build): the app version name.
package com.pgl.ssdk.ces.e;

import android.content.Context;
import android.content.pm.PackageManager;

public final class a_2 {
    public static String a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
