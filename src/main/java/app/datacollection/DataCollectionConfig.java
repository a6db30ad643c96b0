/*
 * Decides once, when constructed, whether data collection is enabled for one app id, and keeps the
 * storage context it read from. A value saved in shared preferences wins. Otherwise the manifest
 * meta-data flag is used, and true is assumed whenever neither source gives an answer.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig
{
    public final Context context;
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context c, String appId)
    {
        // On API 24 and later the preferences are read from device-protected storage, so they can
        // be read before the user first unlocks the device.
        if (Build.VERSION.SDK_INT >= 24)
        {
            c = ContextCompat.createDeviceProtectedStorageContext(c);
        }
        Context context2 = c;
        this.context = context2;
        // Mode 0 is private, and different app ids read different preference files.
        SharedPreferences prefs = context2.getSharedPreferences("com.google.firebase.common.prefs:" + appId, 0);
        // The contains check is what makes a missing key fall through to the manifest instead of
        // simply taking getBoolean's default of true.
        if (prefs.contains("firebase_data_collection_default_enabled"))
        {
            this.dataCollectionEnabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        else
        {
            // Fall back to the manifest meta-data, enabled by default.
            boolean enabled;
            try
            {
                PackageManager packageManager = context2.getPackageManager();
                if (packageManager != null)
                {
                    // Flag 128 asks for meta-data; without it metaData comes back null and the
                    // manifest setting would be ignored.
                    ApplicationInfo info = packageManager.getApplicationInfo(context2.getPackageName(), 128);
                    if ((info != null) && (info.metaData != null) && info.metaData.containsKey("firebase_data_collection_default_enabled"))
                    {
                        enabled = info.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                    else
                    {
                        enabled = true;
                    }
                }
                else
                {
                    enabled = true;
                }
            }
            catch (PackageManager.NameNotFoundException unused)
            {
                // An unknown package name counts as enabled, just like a missing key or a null
                // package manager.
                enabled = true;
            }
            this.dataCollectionEnabled = enabled;
        }
    }
}
