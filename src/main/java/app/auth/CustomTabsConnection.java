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

import i.b_2;
import i.c_2;
import i.e_2;

import z.g_2;
import z.i_2;
import z.j_2;
import z.l_2;
import z.m_2;

/**
 * On connect, opens a URL in a Custom Tab or falls back to a WebView. It then makes two
 * best-effort service calls, ignoring RemoteException.
 */
public final class CustomTabsConnection extends l_2 {
    public final CustomTabLauncher launcher;

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CustomTabLauncher customTabLauncher = this.launcher;
        // Drops the client reference when the service disconnects.
        customTabLauncher.customTabsClient = null;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, g_2 customTabsClient) {
        CustomTabLauncher customTabLauncher = this.launcher;
        customTabLauncher.customTabsClient = customTabsClient;
        ActionHost actionHost = (ActionHost) customTabLauncher.listener;
        CustomTabLauncher activityLauncher =
                (AuthClient.chromeTabActivity = (ChromeTabActivity) actionHost.activity).launcher;
        Object url = activityLauncher.url;
        Context context = activityLauncher.context;
        try {
            i_2 builder = new i_2(activityLauncher.getSession());
            // Value 1 asks the tab to show the page title.
            builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            // Toolbar color is forced to be fully opaque.
            Integer toolbarColor = activityLauncher.toolbarColor | 0xff000000;
            // For example, 0x0033CC becomes 0xFF0033CC.
            builder.b.a = toolbarColor;
            j_2 customTabsIntent = builder.a();
            // FLAG_ACTIVITY_CLEAR_TOP
            ((Intent) customTabsIntent.d).setFlags(67108864);
            // The context must be an Activity. Only ActivityNotFoundException is caught here.
            customTabsIntent.J((Activity) context, Uri.parse((String) url));
        } catch (ActivityNotFoundException e) {
            // No Custom Tabs capable browser: fall back to the in-app WebView.
            Context applicationContext = ((Activity) context).getApplicationContext();
            String urlString = (String) url;
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK,
            // which is added below.
            Intent intent = new Intent(applicationContext, WebViewActivity.class);
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
            intent.putExtra("com.zoho.accounts.url", urlString);
            applicationContext.startActivity(intent);
        }
        ((ChromeTabActivity) actionHost.activity).customTabOpened = true;
        try {
            ((c_2) customTabsClient.a).m();
        } catch (RemoteException e) {
            // Best effort; failures are ignored.
        }
        // This block uses this.launcher's session and URL, which can differ from the ones opened
        // above. It is skipped when there is no session.
        m_2 session = customTabLauncher.getSession();
        if (session != null) {
            Uri uri = Uri.parse((String) customTabLauncher.url);
            Bundle bundle = new Bundle();
            PendingIntent sessionId = session.d;
            // SESSION_ID is only added when the session has one.
            if (sessionId != null) {
                bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
            }
            try {
                e_2 tabsService = session.a;
                b_2 tabsCallback = session.b;
                ((c_2) tabsService).i(tabsCallback, uri, bundle);
            } catch (RemoteException e) {
                // Best effort; failures are ignored.
            }
        }
    }

    public CustomTabsConnection(CustomTabLauncher customTabLauncher) {
        this.launcher = customTabLauncher;
    }
}
