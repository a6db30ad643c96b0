/*
 * Opens URLs in a Custom Tab whose toolbar uses the theme background color. The intent is built
 * once in the constructor and reused by every launchUrl call.
 */
package app.dispatch4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTabsLauncher {
    public final CustomTabsIntent builtIntent;
    public final Context context;

    public final void launchUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        builtIntent.launchUrl(context, Uri.parse(url));
    }

    public CustomTabsLauncher(Context context, final ActionClickListener listener) {
        this.context = context;

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // OR-ing with 0xff000000 forces full alpha, so 0x33112233 becomes 0xff112233.
        int toolbarColor = ((ChatHeaderTheme) listener).backgroundColor | 0xff000000;
        builder.setToolbarColor(toolbarColor);
        CustomTabsIntent customTabs = builder.build();
        // NEW_TASK lets launchUrl start from a non-activity context.
        customTabs.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The referrer extra is set only on API 22 and up.
            customTabs.intent.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + context.getPackageName()));
        }
        builtIntent = customTabs;
    }
}
