/*
 * Bridges the Custom Tabs service binding to a shared launcher. On connect it stores the client,
 * opens the URL held by the host activity's launcher in a Custom Tab, or in an in-app WebView when
 * no Custom Tabs browser is found, and marks the activity as having opened a tab. It then warms
 * the client and hints this launcher's URL to its session. On disconnect it clears the stored
 * client.
 */
package app.auth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.zoho.accounts.clientframework.ChromeTabActivity;
import com.zoho.accounts.clientframework.WebViewActivity;

import app.glue.ActionHost;
import app.ui.CustomTabLauncher;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public final class CustomTabsConnection extends CustomTabsServiceConnection {
    public final CustomTabLauncher launcher;

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Leaves the launcher's client null until the next connect callback sets it again.
        CustomTabLauncher customTabLauncher = this.launcher;
        customTabLauncher.customTabsClient = null;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        CustomTabLauncher customTabLauncher = this.launcher;
        customTabLauncher.customTabsClient = customTabsClient;
        // The listener must be an ActionHost whose activity is a ChromeTabActivity, or these casts
        // throw; that activity is also kept in the static AuthClient.chromeTabActivity field.
        ActionHost actionHost = (ActionHost) customTabLauncher.listener;
        CustomTabLauncher activityLauncher =
                (AuthClient.chromeTabActivity = (ChromeTabActivity) actionHost.activity).launcher;
        // URL and context come from the activity's own launcher, which may differ from this
        // connection's launcher; they must be a String and an Activity for the casts below.
        Object url = activityLauncher.url;
        Context context = activityLauncher.context;
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(activityLauncher.a());
            builder.setShowTitle(true);
            // Toolbar color is forced to be fully opaque.
            Integer toolbarColor = activityLauncher.color | 0xff000000;
            builder.setToolbarColor(toolbarColor);
            CustomTabsIntent customTabsIntent = builder.build();
            // FLAG_ACTIVITY_CLEAR_TOP
            customTabsIntent.intent.setFlags(67108864);
            customTabsIntent.launchUrl((Activity) context, Uri.parse((String) url));
        } catch (ActivityNotFoundException e) {
            // No Custom Tabs capable browser: fall back to the in-app WebView.
            Context applicationContext = ((Activity) context).getApplicationContext();
            String urlString = (String) url;
            Intent intent = new Intent(applicationContext, WebViewActivity.class);
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
            intent.putExtra("com.zoho.accounts.url", urlString);
            // Android needs the new-task flag added above to start an activity from a non-activity
            // context such as the application context.
            applicationContext.startActivity(intent);
        }
        ((ChromeTabActivity) actionHost.activity).customTabOpened = true;
        // Best effort; failures are ignored.
        customTabsClient.warmup(0L);
        // With no session the mayLaunchUrl hint is skipped, and only the warmup call has run.
        CustomTabsSession session = customTabLauncher.a();
        if (session != null) {
            Uri uri = Uri.parse((String) customTabLauncher.url);
            Bundle bundle = new Bundle();
            // The session adds its SESSION_ID when it has one. Best effort; failures are ignored.
            session.mayLaunchUrl(uri, bundle, null);
        }
    }

    public CustomTabsConnection(CustomTabLauncher customTabLauncher) {
        this.launcher = customTabLauncher;
    }
}
