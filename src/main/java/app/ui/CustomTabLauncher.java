/*
 * Sets up a custom-tab browser session for an activity, or falls back to an in-app web view. The
 * activity constructor works out the display color. It then finds installed browsers whose package
 * also offers a custom-tabs service and binds to the preferred one through a CustomTabsConnection.
 * If binding fails, it tears the connection down, finishes the activity and starts WebViewActivity
 * with the URL. The client and session fields are shared mutable state: a() builds a session from
 * whatever client is stored and reuses it afterward, while the second constructor only stores its
 * arguments and binds nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.zoho.accounts.clientframework.ChromeTabActivity;
import com.zoho.accounts.clientframework.WebViewActivity;

import app.auth.CustomTabsConnection;
import app.auth.NoOpGlideTarget;
import app.glue.MultiAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabLauncher {
    public final int color;
    public final Context context;
    public Object customTabsClient;
    public Object customTabsSession;
    public final Object listener;
    public Object serviceConnection;
    public final Object url;

    public CustomTabLauncher(Activity activity, String url, int color, MultiAdapter listener) {
        this.context = activity;
        this.url = url;
        // -1 means no color was given, so the theme's colorPrimary is looked up by name in the
        // app's own package; if that resource is missing, getColor throws.
        if (color != -1) {
            this.color = color;
        } else {
            this.color = androidx.core.content.ContextCompat.getColor(activity, activity.getResources().getIdentifier("colorPrimary", "color", activity.getPackageName()));
        }
        this.listener = listener;
        // The client field is still unset at this point in construction, so the binding below runs
        // on every call of this constructor.
        if (((androidx.browser.customtabs.CustomTabsClient)this.customTabsClient) == null) {
            this.serviceConnection = new CustomTabsConnection(this);
            PackageManager pm = activity.getApplicationContext().getPackageManager();
            Intent activityIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.zoho.com"));
            // From Android M on, MATCH_ALL is passed so the query returns every handler of a plain
            // web VIEW intent, not only default-matching ones.
            List<ResolveInfo> activities = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL) : pm.queryIntentActivities(activityIntent, 0);
            ArrayList packagesSupportingCustomTabs = new ArrayList();
            for (ResolveInfo info : activities) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(info.activityInfo.packageName);
                // A browser counts only if its package also resolves a service for the custom-tabs
                // action.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName);
                }
            }
            String packageName = "com.android.chrome";
            // The default package is kept when it supports custom tabs or when the list is empty;
            // otherwise the first supporting package is used, e.g. [x, y] without the default
            // gives x.
            if (!(packagesSupportingCustomTabs.size() == 0 || packagesSupportingCustomTabs.contains(packageName))) {
                packageName = (String)packagesSupportingCustomTabs.get(0);
            }
            // A false result means the service could not be bound, so the connection is unbound
            // and the client and session are cleared, which makes a() return null afterward.
            if (!androidx.browser.customtabs.CustomTabsClient.bindCustomTabsService(activity.getApplicationContext(), packageName, (androidx.browser.customtabs.CustomTabsServiceConnection)this.serviceConnection)) {
                androidx.browser.customtabs.CustomTabsServiceConnection conn = (androidx.browser.customtabs.CustomTabsServiceConnection)this.serviceConnection;
                if (conn != null) {
                    try {
                        // Unbinding a connection that was never bound can throw, so the exception
                        // is only printed and teardown goes on.
                        activity.getApplicationContext().unbindService(conn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.customTabsClient = null;
                    this.customTabsSession = null;
                }
                this.serviceConnection = null;
                // Custom tabs are unavailable: fall back to an in-app web view
                ((ChromeTabActivity)activity).finish();
                Context appcontext = activity.getApplicationContext();
                Intent intent = new Intent(appcontext, WebViewActivity.class);
                intent.addFlags(268435456);
                intent.putExtra("com.zoho.accounts.url", (String)this.url);
                appcontext.startActivity(intent);
            }
        }
    }

    /**
     * Stores each argument as-is with no casting or binding; url holds the options argument and
     * color is fixed at 100.
     */
    public CustomTabLauncher(Context context, Object options, Object logger, Object authExecutor, Object actionCodeSettings, Object listener) {
        this.context = context;
        this.url = options;
        this.customTabsSession = logger;
        this.serviceConnection = authExecutor;
        this.customTabsClient = actionCodeSettings;
        this.color = 100;
        this.listener = listener;
    }

    /**
     * Returns null and drops any stored session while no client is stored; otherwise it creates
     * one session with a NoOpGlideTarget callback and returns that same session on later calls.
     */
    public final androidx.browser.customtabs.CustomTabsSession a() {
        androidx.browser.customtabs.CustomTabsClient client = (androidx.browser.customtabs.CustomTabsClient)this.customTabsClient;
        if (client == null) {
            this.customTabsSession = null;
        } else if (((androidx.browser.customtabs.CustomTabsSession)this.customTabsSession) == null) {
            this.customTabsSession = client.newSession(new NoOpGlideTarget());
        }
        return (androidx.browser.customtabs.CustomTabsSession)this.customTabsSession;
    }

}
