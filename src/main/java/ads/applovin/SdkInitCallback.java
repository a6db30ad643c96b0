/*
 * On SDK initialization, sets the sdkInitialized flag, reports the elapsed seconds and triggers
 * AdHelper.loadAdsAfterInit. As a store function, mode 1 runs the query and passes the cursor to a
 * mode-2 instance carrying the same startTimeMs. That instance builds a TimeWindow from the stored
 * last upload time to startTimeMs, so here the value serves as the window's end rather than a
 * start.
 */
package ads.applovin;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ads.AdHelper;
import ads.vendor.VendorAdHelper;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import metrics.TimeWindow;

import persistence.DatabaseHelper;
import persistence.StoreFunction;

// Serves as the SDK init listener and, by mode, as store functions:
// mode 1 reads the last metrics upload time, any other mode maps the cursor row.
public final class SdkInitCallback implements AppLovinSdk.SdkInitializationListener, StoreFunction {
    public final int mode;
    public final long startTimeMs;
    
    public SdkInitCallback(final long startTimeMs, final int mode) {
        this.mode = mode;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public Object apply(final Object o) {
        final int mode = this.mode;
        final long startTimeMs = this.startTimeMs;
        switch (mode) {
            case 1: {
                final SQLiteDatabase database = (SQLiteDatabase) o;
                // A fresh instance with mode 2 maps the cursor, taking the same time value with
                // it.
                return (TimeWindow) DatabaseHelper.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        new String[0]), new SdkInitCallback(startTimeMs, 2));
            }
            default: {
                final Cursor cursor = (Cursor) o;
                cursor.moveToNext();
                // Reads column 0 of the single row the LIMIT 1 query returns.
                final long l = cursor.getLong(0);
                return new TimeWindow(l, startTimeMs);
            }
        }
    }
    
    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The flag is set before ads are loaded, so loads started by loadAdsAfterInit see the SDK
        // as ready.
        AppLovinAdHandler.sdkInitialized = true;
        AdHelper.logDebug("h", "Applovin Initialize done");
        final long l = System.currentTimeMillis() - this.startTimeMs;
        final StringBuilder sb = new StringBuilder();
        sb.append("ApplovinSDK Initialize done in ");
        // Integer division truncates, so 1500 ms is reported as "1 sec".
        sb.append(l / 1000L);
        sb.append(" sec");
        final String string = sb.toString();
        AppLovinAdHandler.INSTANCE.getClass();
        VendorAdHelper.notifyNetworkSdkInit(string);
        AdHelper.logDebug(AppLovinAdHandler.TAG2, "ApplovinSDK Initialize done in " + l / 1000L + " sec");
        AdHelper.loadAdsAfterInit();
    }
}
