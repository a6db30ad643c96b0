/*
 * The fields are untyped Objects. Each constructor fixes the mode, and run() casts the fields back
 * to the types that mode expects. If the mode given to the five-argument constructor does not
 * match the objects passed in, run() fails with a ClassCastException. Banner modes forward their
 * results to VendorAdHelper. Mode 2 drives one upload attempt or a reschedule and always runs a
 * completion callback. The remaining mode parses bytes with a CacheWriter and stores the result in
 * a shared map under that map's lock.
 */
package ads.applovin;

import android.util.Log;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import ads.AdHelper;
import ads.vendor.VendorAdHelper;

import app.dispatch3.CallbackDispatcher;

import com.applovin.exoplayer2.i.n_2;
import com.applovin.mediation.MaxError;
import com.facebook.shimmer.ShimmerFrameLayout;

import model.DeliveryContext;

import java.util.Map;
import java.util.Objects;

import persistence.DatabaseHelper;
import persistence.EventStore;

import records.CacheEntry;

import storage.CacheWriter;

import sync.CriticalSectionGuard;
import sync.StoreException;

import upload.EventSender;
import scheduling.UploadScheduler;

// One runnable for several tasks, chosen by mode: 0 banner load failure, 1 banner loaded,
// 2 event upload or rescheduling, any other mode stores a parsed cache entry.
public final class BannerRunnable implements Runnable {
    public final int mode;
    /**
     * Its meaning depends on the mode: a MaxError, a ShimmerFrameLayout, an EventSender or a
     * CacheWriter.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Network slot for the banner modes, attempt number for mode 2, and the argument passed to
     * parseEntry for the cache mode.
     */
    public final int index;
    public final Object extra;
    
    public BannerRunnable(final MaxError primary, final FragmentActivity secondary, final View extra, final int index) {
        this.mode = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.index = index;
    }
    
    /**
     * The arguments arrive in a different order from the mode-0 constructor: primary is the
     * shimmer and secondary the activity, which is how mode 1 in run() reads them.
     */
    public BannerRunnable(final FragmentActivity secondary, final ShimmerFrameLayout primary, final LinearLayout extra, final int index) {
        this.mode = 1;
        this.secondary = secondary;
        this.primary = primary;
        this.extra = extra;
        this.index = index;
    }
    
    /**
     * For modes 2 and above. Mode 2 needs an EventSender, a DeliveryContext and a Runnable. Any other
     * mode needs a CacheWriter, a byte[] and a Map.
     */
    public BannerRunnable(final int index, final int mode, final Object primary, final Object secondary, final Object extra) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
        this.extra = extra;
    }
    
    @Override
    public void run() {
        final int mode = this.mode;
        if (mode != 0 && mode != 1) {
            if (mode == 2) {
                final EventSender eventSender = (EventSender)this.primary;
                final DeliveryContext eventRecord = (DeliveryContext)this.secondary;
                final int index = this.index;
                final Runnable runnable = (Runnable)this.extra;
                final UploadScheduler scheduler = eventSender.scheduler;
                final CriticalSectionGuard guard = eventSender.guard;
                try {
                    final EventStore eventStore = eventSender.eventStore;
                    // Fails with NullPointerException before any guarded store work if the sender
                    // has no event store.
                    Objects.requireNonNull(eventStore);
                    final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(eventStore, 17);
                    ((DatabaseHelper)guard).runGuarded(callbackDispatcher);
                    // "connectivity" is Context.CONNECTIVITY_SERVICE; getActiveNetworkInfo returns
                    // null when there is no active network, and that case is treated like a
                    // disconnected one.
                    final NetworkInfo activeNetworkInfo = ((ConnectivityManager)eventSender.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // When connected, the upload uses the current attempt index without
                        // incrementing it.
                        eventSender.upload(eventRecord, index);
                    }
                    else {
                        final DatabaseHelper databaseHelper = (DatabaseHelper)guard;
                        final SQLiteDatabase database = databaseHelper.getDatabase();
                        // endTransaction in the finally block commits only if
                        // setTransactionSuccessful was reached, so if schedule throws, this
                        // transaction's work is rolled back.
                        databaseHelper.runWithRetry(new CallbackDispatcher(database, 22), new n_2(14));
                        // The next attempt number: for example, attempt 2 is rescheduled as
                        // attempt 3.
                        final int n = index + 1;
                        try {
                            scheduler.schedule(eventRecord, n, false);
                            database.setTransactionSuccessful();
                        }
                        finally {
                            database.endTransaction();
                        }
                    }
                }
                catch (StoreException ex) {
                    // A StoreException anywhere in the store work also reschedules with the
                    // incremented attempt number.
                    scheduler.schedule(eventRecord, index + 1, false);
                }
                finally {
                    // The completion callback runs in every outcome, including exceptions that
                    // propagate.
                    runnable.run();
                }
            }
            else {
                final CacheWriter cacheWriter = (CacheWriter)this.primary;
                final byte[] data = (byte[])this.secondary;
                final Map map = (Map)this.extra;
                final CacheEntry entry = cacheWriter.parseEntry(this.index, data);
                // Writes lock the map itself, so other code using this map must lock the same
                // object. An entry whose metadata id is already present replaces the old one.
                synchronized (map) {
                    map.put(entry.metadata.id, entry);
                }
            }
            return;
        }
        // Mode 0 handles the load failure and returns; mode 1 breaks out of this labeled block and
        // reaches the banner-loaded code below.
        loadFailed:  {
            if (this.mode != 0) {
                break loadFailed;
            }
            final MaxError maxError = (MaxError)this.primary;
            final FragmentActivity activity = (FragmentActivity)this.secondary;
            final View bannerView = (View)this.extra;
            final int i = this.index;
            final VendorAdHelper instance = AppLovinAdHandler.INSTANCE;
            instance.getClass();
            AdHelper.logDebug(AppLovinAdHandler.TAG2, "onBannerAdLoadFailed, error = " + maxError.getMessage());
            final String message = maxError.getMessage();
            String string;
            // The waterfall text becomes an empty string when the error carries none.
            if (maxError.getWaterfall() != null) {
                string = String.valueOf(maxError.getWaterfall());
            }
            else {
                string = "";
            }
            instance.onBannerAdFailedToLoad(activity, bannerView, i, message, maxError.getCode(), string);
            return;
        }
        final FragmentActivity activity2 = (FragmentActivity)this.secondary;
        final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)this.primary;
        final LinearLayout linearLayout = (LinearLayout)this.extra;
        final int j = this.index;
        AppLovinAdHandler.INSTANCE.getClass();
        Log.d(AppLovinAdHandler.TAG2, "onBannerAdLoaded Applovin " + activity2.getLocalClassName());
        VendorAdHelper.notifyBannerLoaded(shimmerFrameLayout, linearLayout, "", j, activity2);
    }
}
