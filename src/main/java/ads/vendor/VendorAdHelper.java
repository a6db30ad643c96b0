/*
 * Base class for ad-network helpers. It records analytics events for the load, show and failure
 * stages of banner, native, native-banner, interstitial, app-open and rewarded ads. When a stage
 * fails, it moves to another network by calling back into AdHelper with a changed index into
 * AdHelper.ordering. Each event is sent through AnalyticsTracker when an instance exists, and any
 * exception goes to ErrorReporter, so an analytics failure never stops the ad flow. The instance
 * fields are filled by initVendorAdHelper, and most instance retry paths do nothing until that has
 * run and adHelpMain is set. Interstitial display times are kept per network in SharedPreferences
 * through a PrefsHelper, and subclasses supply isInitialized.
 */
package ads.vendor;


import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.selrivio.ads_module.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;

import ads.AdHelper;
import ads.AppOpenRunnable;
import ads.applovin.AppLovinAdHandler;
import ads.applovin.NativeAdListener;
import ads.applovin.AdRequest2;
import ads2.AdMobNetworkBase;
import ads2.NativeAdLoadListener;
import ads2.NetworkInitReporter;
import ads2.PreloadNativeListener;
import app.crash.SkuDetailsStore;
import app.subscription.BillingManager;
import reporting.ErrorReporter;
import prefs.PrefsHelper;
import analytics.AnalyticsTracker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses must implement isInitialized; the static notify methods need no instance, while the
 * instance methods depend on the fields set by initVendorAdHelper.
 */
public abstract class VendorAdHelper {
    /**
     * Log tag used by most methods in this class; the AdMob and AppLovin load paths below log
     * under their own tags.
     */
    public static final String TAG = "b";
    /**
     * Set by initVendorAdHelper, and filled by preloadNativeBanner from the current activity's
     * application context only while still null; loadInterTimings uses it to build a PrefsHelper
     * when timingStore is missing.
     */
    public Context context;
    /**
     * Set to AdHelper.INSTANCE by initVendorAdHelper; while it is null, the instance failure
     * handlers report their event but skip every waterfall retry, and isAdHelperReady returns
     * false.
     */
    public AdHelper adHelpMain;
    /**
     * Holds the per-network interstitial timing lists; saveInterTiming throws a
     * NullPointerException through checkNotNull if this is still null, while loadInterTimings
     * creates it on demand.
     */
    public PrefsHelper timingStore;

    /**
     * Created on the first getPrefs call and reused afterwards; the writes below go through the
     * static SkuDetailsStore.prefs field once this has been forced.
     */
    public final Lazy prefsProvider = LazyKt.lazy(SkuDetailsStore::new);
    public final ArrayList pendingTimings = new ArrayList();

    /**
     * Reports a finished native-banner preload for the network at networkIndex, using the same
     * pattern as every notify method: an event with a params map is sent only when
     * AnalyticsTracker.getInstance() is non-null, and exceptions are recorded rather than thrown.
     */
    public static void notifyNativeBannerLoaded(int networkIndex) {
        // The network name is resolved once and reused for both the event and the debug log line.
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_banner_loaded", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        Log.d(TAG, "onNativeBannerPreLoaded, network = " + network);
    }

    /**
     * Same as notifyNativeBannerLoaded, but for a full native ad, and sends
     * event_ad_native_loaded.
     */
    public static void notifyNativeLoaded(int networkIndex) {
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_loaded", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        Log.d(TAG, "onNativePreLoaded, network = " + network);
    }

    /**
     * Records that a network SDK finished initialising; a null msg throws from
     * checkNotNullParameter before any event is sent.
     */
    public static void notifyNetworkSdkInit(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_network_sdk_init", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        AdHelper.logDebug("ad_help_main", "onNetworkSDKInitialised, msg = ".concat(msg));
    }

    /**
     * Reports that an app-open load was skipped; the msg parameter is sent with the network name
     * appended, so the reason and network travel together in one field.
     */
    public static void notifyAppOpenLoadNotRequired(int networkIndex, String msg) {
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg + " network name- " + network);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_appopen_load_notreq", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Reports a skipped interstitial load; msg is sent as given and may be null, since nothing
     * here checks it.
     */
    public static void notifyInterLoadNotRequired(int networkIndex, String msg) {
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_inter_load_notreq", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Reports a skipped native preload and logs the network again under TAG.
     */
    public static void notifyNativeLoadNotRequired(int networkIndex, String msg) {
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_load_notreq", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        String tag = TAG;
        // The network name is looked up a second time here rather than reusing network, so both
        // lookups see the same index.
        Log.d(tag, "onPreloadNotRequiredNative, network = " + AdHelper.getNetworkAt(networkIndex));
    }

    /**
     * Reports a skipped native-banner preload, in the same shape as notifyNativeLoadNotRequired.
     */
    public static void notifyNativeBannerLoadNotRequired(int networkIndex, String msg) {
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_banner_load_notreq", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        String tag = TAG;
        Log.d(tag, "onPreloadNotRequiredNativeBanner, network = " + AdHelper.getNetworkAt(networkIndex));
    }

    /**
     * Reports a native banner that was shown, with the network, the activity class name and the
     * premium and billing-ready flags read from BillingManager statics.
     */
    public static void notifyNativeBannerShown(FragmentActivity activity, int networkIndex) {
        String network = AdHelper.getNetworkAt(networkIndex);
        Log.d(TAG, "onPreloadedNativeBannerShown, network = " + network);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            // A null activity is allowed here: String.valueOf then stores the text "null" as the
            // activity parameter instead of failing.
            String activityName = activity != null ? activity.getClass().getSimpleName() : null;
            params.put("activity", String.valueOf(activityName));
            BillingManager manager = BillingManager.instance;
            // The flags are concatenated onto an empty string, so the event receives "true" or
            // "false" as text.
            params.put("isPro", "" + BillingManager.isPremium());
            params.put("isBillingInitialized", "" + BillingManager.billingReady);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_banner_shown", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Reports a native ad shown, then always starts a fresh native preload from index 0 so the
     * next slot has an ad ready.
     */
    public static void notifyNativeShown(Integer num, FragmentActivity activity) {
        String network = AdHelper.getNetworkAt(num);
        Log.d(TAG, "onPreloadedNativeShown, network = " + network);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            // A null activity throws here inside the try, so the exception is recorded, the shown
            // event is skipped and the preload below is skipped too.
            Intrinsics.checkNotNull(activity);
            String activityName = activity.getClass().getSimpleName();
            params.put("activity", activityName);
            BillingManager manager = BillingManager.instance;
            params.put("isPro", "" + BillingManager.isPremium());
            params.put("isBillingInitialized", "" + BillingManager.billingReady);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_shown", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        if (activity != null) {
            // The third preloadNative argument is true only when the shown ad came from APPLOVIN;
            // for example, a network name of "ADMOB" gives preloadNative(0, activity, false).
            if (Intrinsics.areEqual(network, "APPLOVIN")) {
                AdHelper.preloadNative(0, activity, true);
            } else {
                AdHelper.preloadNative(0, activity, false);
            }
        }
    }

    /**
     * Reports that a rewarded ad could not be shown, then asks AdHelper to show a rewarded ad
     * again starting from index 0, not from the next network.
     */
    public static void notifyRewardedShowFailed(String reason, int networkIndex, String msg) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        String network = AdHelper.getNetworkAt(networkIndex);
        AdHelper.logDebug(TAG, "onRewardedFailedToShow, network =" + network + ",reason = " + reason);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_rewarded_show_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        AdHelper.showRewarded(0, reason);
    }

    /**
     * Replaces the shimmer placeholder with the banner container: the shimmer is stopped before it
     * is hidden, and both views must be non-null.
     */
    public static void showPreloadedNativeBanner(ShimmerFrameLayout shimmerLayout, View bannerContainer) {
        AdHelper.logDebug(TAG, "postRenderPreloadedNativeBanner");
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a compact age list for the interstitial event: each stored timestamp becomes its age,
     * in order, each entry followed by a comma; null entries are skipped and an empty list gives
     * "".
     */
    public static String formatInterTimings(ArrayList timings) {
        String result = "";
        Iterator it = timings.iterator();
        while (it.hasNext()) {
            Long timestamp = (Long) it.next();
            if (timestamp != null) {
                long secondsAgo = (System.currentTimeMillis() - timestamp) / 1000;
                // Ages under 100 seconds print as seconds, others as whole minutes; the division
                // is already long division, so Math.floor does not change it. Example: ages of 45
                // s and 300 s give "45s,5m,", and 119 s gives "1m,".
                result = result + (secondsAgo < 100 ? secondsAgo + "s," : (int) Math.floor(secondsAgo / 60) + "m,");
            }
        }
        return result;
    }

    /**
     * Returns true only for a non-null state whose templateId is 1003, 1004 or 1005; a null state
     * returns false.
     */
    public static boolean isRetryableError(AdRequest2 state) {
        boolean is1003 = state != null && state.templateId == 1003;
        boolean is1004 = state != null && state.templateId == 1004;
        boolean is1005 = state != null && state.templateId == 1005;
        return is1003 || is1004 || is1005;
    }

    /**
     * Records a loaded app-open ad; msg must be non-null, and it is sent as the only parameter.
     */
    public static void notifyAppOpenLoaded(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_appopen_loaded", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        AdHelper.logDebug(TAG, "onAppOpenLoaded, msg = ".concat(msg));
    }

    /**
     * Shows a loaded banner by stopping and hiding the shimmer and revealing the container, each
     * step skipped when its view is null, then reports the load with the activity class name. The
     * activity must be non-null.
     */
    public static void notifyBannerLoaded(ShimmerFrameLayout shimmerLayout, LinearLayout bannerContainer, String msg, int networkIndex, FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(activity, "mActivity");
        AdHelper.logDebug(TAG, "onBannerAdLoaded, MSG = ".concat(msg));
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.GONE);
        }
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.VISIBLE);
        }
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("activity", activity.getClass().getSimpleName());
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_banner_loaded", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Reports a banner shown with the network, the activity and the billing flags; a null activity
     * fails checkNotNullParameter before anything is logged.
     */
    public static void notifyBannerShown(FragmentActivity activity, int networkIndex) {
        Intrinsics.checkNotNullParameter(activity, "mActivity");
        String network = AdHelper.getNetworkAt(networkIndex);
        Log.d(TAG, "onBannerShown, network = " + network);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            String activityName = activity.getClass().getSimpleName();
            params.put("activity", activityName);
            BillingManager manager = BillingManager.instance;
            params.put("isPro", "" + BillingManager.isPremium());
            params.put("isBillingInitialized", "" + BillingManager.billingReady);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_banner_shown", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Handles a preloaded native ad that failed to render. It reports the failure, moves the
     * request to the next network in AdHelper.ordering and loads a native ad straight from that
     * network, through the Google AdLoader for ADMOB or MaxNativeAdLoader for APPLOVIN. When the
     * index runs past the ordering, it hides the ad area instead. AdHelper.ordering and
     * adRequest.networkIndex must be non-null, or the checkNotNull calls below throw outside any
     * try.
     */
    public static void notifyNativeRenderFailed(AdRequest2 adRequest, String error) {
        String network = AdHelper.getNetworkAt(adRequest != null ? adRequest.networkIndex : null);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", error);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_shown_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        Log.d(TAG, "onFailedToRenderPreloadedNative, network = " + network);
        List list = AdHelper.ordering;
        boolean isOrderingEmpty = list == null || list.isEmpty();
        if (!isOrderingEmpty) {
            List orderingList = AdHelper.ordering;
            // The index moves forward only when the ordering holds more than one network; with a
            // single entry, the same network is tried again. Example: ordering [ADMOB, APPLOVIN]
            // at index 0 becomes index 1 and takes the APPLOVIN branch.
            Intrinsics.checkNotNull(orderingList);
            // Move on to the next network in the ordering before retrying
            if (orderingList.size() > 1 && adRequest != null) {
                Integer num = adRequest.networkIndex;
                adRequest.networkIndex = num != null ? Integer.valueOf(num.intValue() + 1) : null;
            }
        }
        AdHelper.logDebug("h", "load native, network = " + AdHelper.getNetworkAt(adRequest != null ? adRequest.networkIndex : null));
        // The shimmer is prepared before the range check, so it also runs when the request ends in
        // the hide branch below.
        AdHelper.prepareNativeShimmer(adRequest);
        Integer listSize = null;
        List list2 = AdHelper.ordering;
        if (list2 != null) {
            listSize = list2.size();
        }
        Intrinsics.checkNotNull(listSize);
        int networkCount = ((Number) listSize).intValue();
        Intrinsics.checkNotNull(adRequest != null ? adRequest.networkIndex : null);
        // The load proceeds only while the index is inside the ordering. Example: with two
        // networks, index 1 loads and index 2 falls to the else branch.
        if (networkCount > ((Number) (adRequest != null ? adRequest.networkIndex : null)).intValue()) {
            List list3 = AdHelper.ordering;
            Intrinsics.checkNotNull(list3);
            Integer num2 = adRequest.networkIndex;
            Intrinsics.checkNotNull(num2);
            // The ordering entry at the current index selects the branch; an entry that is neither
            // ADMOB nor APPLOVIN does nothing further, leaving the shimmer as prepared.
            String vendor = (String) list3.get(num2);
            AdHelper.logDebug("h", "loadNative - " + vendor);
            boolean isAdmob = Intrinsics.areEqual(vendor, "ADMOB");
            int adType = adRequest.adType;
            Activity source = adRequest.activity;
            if (isAdmob) {
                NetworkInitReporter w = NetworkInitReporter.instance;
                Intrinsics.checkNotNull(source);
                Integer networkIndex3 = adRequest.networkIndex;
                Intrinsics.checkNotNull(networkIndex3);
                // The AdMob branch passes the request's activity, ad type and network name; the
                // returned string is then used as the ad unit.
                String load_id = io.grpc.f_2.D(source, adType, AdHelper.getNetworkAt(networkIndex3));

                // A result starting with "NA" in any case means no usable unit: only
                // event_ad_native_load_failed is logged, with null params, and no further network
                // is tried from here.
                if (StringsKt.startsWith(load_id, "NA", true)) {
                    Integer num3 = adRequest.networkIndex;
                    Intrinsics.checkNotNull(num3);
                    num3.intValue();
                    try {
                        AnalyticsTracker tracker2 = AnalyticsTracker.getInstance();
                        if (tracker2 != null) {
                            tracker2.logEvent("event_ad_native_load_failed", null);
                        }
                    } catch (Exception e2) {
                        ErrorReporter.getInstance().recordException(e2);
                    }
                } else {
                    Log.d(AdMobNetworkBase.TAG, "loadNative, placement = ".concat(load_id));
                    // The loader is built on AdHelper.currentActivity when one is set, otherwise
                    // on the request's activity. NativeAdLoadListener receives the loaded ad and
                    // PreloadNativeListener is the ad listener, both bound to this adRequest.
                    AdLoader.Builder forNativeAd = new AdLoader.Builder(AdHelper.currentActivity != null ? AdHelper.currentActivity : source, load_id).forNativeAd(new NativeAdLoadListener(w, adRequest, 1));

                    Intrinsics.checkNotNullExpressionValue(forNativeAd, "override fun loadNative(\u2026ain.ADTYPE_NATIVE))\n    }");
                    com.google.android.gms.ads.AdLoader aLoader = forNativeAd.withAdListener(new PreloadNativeListener(w, adRequest, load_id, 0)).build();
                    // The load uses the request built by AdMobNetworkBase for the NATIVE type.
                    aLoader.loadAd(AdMobNetworkBase.createAdRequest("NATIVE"));
                }
            } else if (Intrinsics.areEqual(vendor, "APPLOVIN")) {
                // The AppLovin branch uses the shared AppLovinAdHandler instance, so its failures
                // go through notifyNativeLoadFailed, which continues the waterfall only once that
                // instance has adHelpMain set.
                VendorAdHelper helper3 = AppLovinAdHandler.INSTANCE;
                helper3.getClass();
                String TAG2 = AppLovinAdHandler.TAG2;
                // Without an activity, no loader can be created, so the failure is reported as
                // "context is null" with code 0 and detail "NA".
                if (source == null) {
                    Integer num4 = adRequest.networkIndex;
                    Intrinsics.checkNotNull(num4);
                    int networkIndex5 = num4.intValue();
                    helper3.notifyNativeLoadFailed(networkIndex5, adRequest.activity, "context is null", 0, "NA");
                    Log.e(TAG2, "context is null");
                } else {
                    String placementId = null;
                    List orderingList2 = AdHelper.ordering;
                    if (orderingList2 != null) {
                        Integer num5 = adRequest.networkIndex;
                        Intrinsics.checkNotNull(num5);
                        // For AppLovin, the ordering entry itself is passed as the third argument,
                        // unlike the AdMob branch, which passes getNetworkAt's result.
                        placementId = (String) orderingList2.get(num5);
                    }
                    Intrinsics.checkNotNull(placementId);
                    String abId = io.grpc.f_2.D(source, adRequest.adType, placementId);
                    // An "NA" prefix, matched in any case, is reported as a load failure, which
                    // lets notifyNativeLoadFailed pick the next network.
                    if (StringsKt.startsWith(abId, "NA", true)) {
                        Log.d(TAG2, "preloadNative > placementId == null");
                        Integer num6 = adRequest.networkIndex;
                        Intrinsics.checkNotNull(num6);
                        int networkIndex4 = num6.intValue();
                        helper3.notifyNativeLoadFailed(networkIndex4, adRequest.activity, "placement is null or NA", 0, "NA");
                    } else {
                        MaxNativeAdLoader adViewBuilder = new MaxNativeAdLoader(abId, source);
                        // The loader is stored in the static field before loadAd, replacing any
                        // earlier loader, and the load is then started through that field.
                        AppLovinAdHandler.nativeAdLoader = adViewBuilder;
                        adViewBuilder.setNativeAdListener(new NativeAdListener(adRequest, abId, 0));
                        com.applovin.mediation.nativeAds.MaxNativeAdLoader loader2 = AppLovinAdHandler.nativeAdLoader;
                        if (loader2 != null) {
                            loader2.loadAd();
                        }
                    }
                }
            }
        } else {
            // No network is left to try: the shimmer is stopped and hidden, and the banner
            // container is hidden, so the ad slot disappears. The container must be non-null.
            ShimmerFrameLayout shimmerLayout = adRequest.shimmerLayout;
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer();
            }
            ShimmerFrameLayout shimmerLayout2 = adRequest.shimmerLayout;
            if (shimmerLayout2 != null) {
                shimmerLayout2.setVisibility(View.GONE);
            }
            LinearLayout bannerContainer = adRequest.container;
            Intrinsics.checkNotNull(bannerContainer);
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reports a failed interstitial show and asks AdHelper to show from the next network. Example:
     * a failure at index 0 calls showInterstitial(1, reason); how an index past the ordering is
     * handled is left to AdHelper.
     */
    public static void notifyInterShowFailed(int networkIndex, String reason, String msg) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        String network = AdHelper.getNetworkAt(networkIndex);
        AdHelper.logDebug(TAG, "onInterFailedToShow, network =" + AdHelper.getNetworkAt(networkIndex) + ",reason = " + reason + ", message= " + msg);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_inter_show_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        AdHelper.showInterstitial(networkIndex + 1, reason);
    }

    /**
     * Sends the same event name as notifyInterShowFailed but without a network or any retry, for
     * failures not tied to a network index.
     */
    public static void notifyInterShowError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_inter_show_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        AdHelper.logDebug("INTER_TAG", "onInterFailedToShow, msg = ".concat(msg));
    }

    /**
     * Records a loaded interstitial with the given message; msg must be non-null.
     */
    public static void notifyInterLoaded(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_inter_loaded", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        AdHelper.logDebug(TAG, "onInterLoaded, msg = ".concat(msg));
    }

    /**
     * Reports a failed native-banner preload, with the error code as text and the detailed
     * message, then, if initialised, preloads a native banner from the next network index.
     */
    public final void notifyNativeBannerLoadFailed(int networkIndex, FragmentActivity activity, String msg, int code, String errorMsg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d(TAG, "onNativeBannerPreloadFailed, network = " + AdHelper.getNetworkAt(networkIndex));
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", AdHelper.getNetworkAt(networkIndex));
            params.put("msg", msg);
            params.put("errorCode", String.valueOf(code));
            params.put("detailed_error_msg", errorMsg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_banner_load_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        if (this.adHelpMain != null) {
            AdHelper.preloadNativeBanner(networkIndex + 1, activity);
        }
    }

    /**
     * Reports a failed native preload and picks the next attempt. With more than one network in
     * the ordering, it tries networkIndex + 1. With a null or single-entry ordering, it restarts
     * at index 0 with the flag set to true. Example: a one-network ordering failing at 0 calls
     * preloadNative(0, activity, true). Nothing is retried before initVendorAdHelper.
     */
    public final void notifyNativeLoadFailed(int networkIndex, FragmentActivity activity, String msg, int code, String errorMsg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String network = AdHelper.getNetworkAt(networkIndex);
        Log.d(TAG, "onNativePreloadFailed, network = " + network);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg);
            params.put("errorCode", String.valueOf(code));
            params.put("detailed_error_msg", errorMsg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_load_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        if (this.adHelpMain != null) {
            List list = AdHelper.ordering;
            if (list != null) {
                Intrinsics.checkNotNull(list);
                if (list.size() > 1) {
                    if (this.adHelpMain != null) {
                        AdHelper.preloadNative(networkIndex + 1, activity, false);
                        return;
                    }
                    return;
                }
            }
            if (this.adHelpMain != null) {
                AdHelper.preloadNative(0, activity, true);
            }
        }
    }

    /**
     * Overridable hook called when a native preload starts; here it only records
     * event_ad_native_load_start. state must be non-null, since its networkIndex is read directly.
     */
    public void onPreloadNative(AdRequest2 state) {
        String network = AdHelper.getNetworkAt(state.networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_load_start", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        Log.d(TAG, "preloadNative called, network = " + network);
    }

    /**
     * Fills context from the current activity when none is set yet, then logs; in this class it
     * starts no load itself.
     */
    public void preloadNativeBanner(int networkIndex, FragmentActivity activity) {
        Context currentContext = AdHelper.currentActivity;
        if (currentContext != null && this.context == null) {
            this.context = currentContext.getApplicationContext();
        }
        String tag = TAG;
        Log.d(tag, "preloadNativeBanner, network = " + AdHelper.getNetworkAt(networkIndex));
    }

    /**
     * Records a request to show a preloaded banner with the network and activity names; the view
     * arguments are not touched here, and a null activity throws before the event.
     */
    public void renderPreloadedBanner(int networkIndex, FragmentActivity activity, ShimmerFrameLayout shimmerLayout, FrameLayout adView, LinearLayout bannerContainer, View shimmerContainer) {
        Intrinsics.checkNotNullParameter(activity, "mActivity");
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            String activityName = activity.getClass().getSimpleName();
            params.put("activity", activityName);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_banner_show_requested", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        String tag = TAG;
        Log.d(tag, "renderPreloadedBanner, network = " + AdHelper.getNetworkAt(networkIndex));
    }

    /**
     * Records a request to show a preloaded native ad; a null adRequest is tolerated, and the
     * activity parameter is added only when the request carries an activity.
     */
    public void renderPreloadedNative(AdRequest2 adRequest) {
        String network = AdHelper.getNetworkAt(adRequest != null ? adRequest.networkIndex : null);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            if (adRequest != null) {
                FragmentActivity activity = adRequest.activity;
                if (activity != null) {
                    String activityName = activity.getClass().getSimpleName();
                    params.put("activity", activityName);
                }
            }
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_show_requested", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        Log.d(TAG, "renderPreloadedNative, network = " + network);
    }

    /**
     * Records a native-banner show request; the activity parameter is always the fixed text
     * "DebugAdActivity", whatever activity is passed.
     */
    public void renderPreloadedNativeBanner(int networkIndex, FragmentActivity activity, ShimmerFrameLayout shimmerLayout, FrameLayout bannerContainer, LinearLayout bannerHolder, View shimmerContainer) {
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("activity", "DebugAdActivity");
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_banner_show_requested", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        String tag = TAG;
        Log.d(tag, "renderPreloadedBanner, network = " + AdHelper.getNetworkAt(networkIndex));
    }

    /**
     * Records an app-open show request with its network and reason; a null reason throws before
     * the event.
     */
    public void requestAppOpenShow(int networkIndex, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("reason", reason);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_appopen_show_requested", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Records an interstitial show request with its network and reason, after logging the index.
     */
    public void requestInterShow(int networkIndex, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        AdHelper.logDebug(TAG, "showInter, level = " + networkIndex);
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("reason", reason);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_inter_show_requested", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Returns false only while adHelpMain is unset, that is, before initVendorAdHelper; it logs
     * under a showRewarded label either way.
     */
    public boolean isAdHelperReady(int networkIndex) {
        String tag = TAG;
        AdHelper.logDebug(tag, "showRewarded, level = " + networkIndex);
        AdHelper adHelper = this.adHelpMain;
        if (adHelper == null) {
            Log.w(tag, "adHelpMain is null");
            return false;
        }
        return true;
    }

    /**
     * Adds the current time to the interstitial timing list for one network, stored under
     * "INTER_TIMINGS_" plus the network name. When the stored list already has ten or more
     * entries, the oldest is dropped first. Example: ten stored values lose index 0, leaving nine,
     * and the new time makes ten; a longer list loses only one entry per call.
     */
    public final void saveInterTiming(String network_name) {
        Intrinsics.checkNotNullParameter(network_name, "network_name");
        String key = "INTER_TIMINGS_".concat(network_name);
        PrefsHelper prefsHelper = this.timingStore;
        Intrinsics.checkNotNull(prefsHelper);
        prefsHelper.loadList(key);
        PrefsHelper prefsHelper2 = this.timingStore;
        Intrinsics.checkNotNull(prefsHelper2);
        ArrayList list = prefsHelper2.loadList(key);
        // Keep only the 10 most recent timings
        if (list.size() >= 10) {
            list.remove(0);
        }
        list.add(System.currentTimeMillis());
        PrefsHelper prefsHelper3 = this.timingStore;
        Intrinsics.checkNotNull(prefsHelper3);
        // The list is stored as one string, the Long values joined with a fixed separator; both
        // methods here read it back through loadList on the same key.
        String listData = TextUtils.join("\u201a\u2017\u201a", list.toArray(new Long[list.size()]));
        ((SharedPreferences) prefsHelper3.prefs).edit().putString(key, listData).apply();
    }

    /**
     * Returns the stored display times for one network. A missing or empty preference gives an
     * empty list, and any exception is logged through ErrorReporter.log and also gives an empty
     * list. It creates timingStore from context when needed, so it can run before saveInterTiming.
     */
    public final ArrayList loadInterTimings(String network_name) {
        Intrinsics.checkNotNullParameter(network_name, "network_name");
        ArrayList<Long> list;
        try {
            String str = TAG;
            Log.d(str, "getInterTimings = " + this.timingStore);
            if (this.timingStore == null) {
                // If context is still null and this construction throws, the catch below turns it
                // into an empty result.
                this.timingStore = new PrefsHelper(this.context);
            }
            PrefsHelper prefsHelper = this.timingStore;
            if (prefsHelper == null) {
                list = new ArrayList<>();
            } else {
                String key = "INTER_TIMINGS_".concat(network_name);
                // An absent key reads as "", which takes the empty-list branch without calling
                // loadList.
                String prefMapData = ((SharedPreferences) prefsHelper.prefs).getString(key, "");
                if (prefMapData.isEmpty()) {
                    list = new ArrayList<>();
                } else {
                    PrefsHelper prefsHelper3 = this.timingStore;
                    Intrinsics.checkNotNull(prefsHelper3);
                    Log.d(str, "getInterTimings = " + prefsHelper3.loadList("INTER_TIMINGS_".concat(network_name)));
                    PrefsHelper prefsHelper4 = this.timingStore;
                    Intrinsics.checkNotNull(prefsHelper4);
                    list = prefsHelper4.loadList("INTER_TIMINGS_".concat(network_name));
                }
            }
        } catch (Exception e) {
            ErrorReporter instance = ErrorReporter.getInstance();
            String message = e.getMessage() != null ? e.getMessage() : e.toString();
            Intrinsics.checkNotNull(message);
            instance.log(message);
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Initialises the helper. The start event is sent only while the subclass reports itself
     * uninitialised, but the fields are assigned on every call, so a repeated call replaces
     * context and creates a new timingStore.
     */
    public void initVendorAdHelper(Context ctx, boolean bool, int networkIndex) {
        Log.d(TAG, "init VendorAdHelpNew");
        if (!isInitialized()) {
            try {
                String network = AdHelper.getNetworkAt(networkIndex);
                HashMap<String, String> params = new HashMap<>();
                params.put("network_name", network);
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                if (tracker != null) {
                    tracker.logEvent("event_ad_network_init_start", params);
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().recordException(e);
            }
        }
        this.context = ctx;
        this.adHelpMain = AdHelper.INSTANCE;
        this.timingStore = new PrefsHelper(ctx);
    }

    /**
     * Records the start of an app-open load; the msg parameter is always sent as an empty string
     * alongside the reason.
     */
    public void loadAppOpen(int networkIndex, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        String tag = TAG;
        AdHelper.logDebug(tag, "loadAppOpen, level = " + networkIndex + ",msg = ");
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", "");
            params.put("reason", reason);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_appopen_load_start", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        Log.d(tag, "loadAppOpen, level = " + networkIndex);
    }

    /**
     * Records the start of a banner load for the network at networkIndex; the view arguments are
     * not used here.
     */
    public void loadBanner(int networkIndex, View container, LinearLayout bannerContainer, FragmentActivity activity, ShimmerFrameLayout shimmerLayout) {
        String network = AdHelper.getNetworkAt(networkIndex);
        AdHelper.logDebug(TAG, "loadBanner, level = " + networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_banner_load_start", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Records the start of an interstitial load with its network and reason; reason must be
     * non-null.
     */
    public void loadInter(int networkIndex, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        String network = AdHelper.getNetworkAt(networkIndex);
        AdHelper.logDebug(TAG, "loadInter, network = " + network + " & reason = " + reason);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("reason", reason);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_inter_load_start", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Handles an app-open dismissal. It stores the dismissal time, reports the event, runs the
     * pending interstitial callback and schedules an AppOpenRunnable on the main looper. It then
     * clears the full-screen and render-pending flags. Every step except the event is skipped
     * before initialisation.
     */
    public final void onAppOpenDismissed(int networkIndex, String reason) {
        String tag = TAG;
        AdHelper.logDebug(tag, "onAppOpenDismissed");
        if (this.adHelpMain != null) {
            AdHelper.lastAppOpenTime = System.currentTimeMillis();
        }
        AdHelper.logDebug(tag, "appOpenLastShown after onAppOpenDismissed :" + String.valueOf(this.adHelpMain != null ? Long.valueOf(AdHelper.lastAppOpenTime) : null));
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_appopen_dismissed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        if (this.adHelpMain != null) {
            AdHelper.runInterCallback();
        }
        if (this.adHelpMain != null) {
            // A null reason becomes "", so the log lines and the runnable always receive text.
            if (reason == null) {
                reason = "";
            }
            AdHelper.logDebug("h", "app open dismissed ".concat(reason));
            AdHelper.logDebug("h", reason);
            Handler handler = new Handler(Looper.getMainLooper());
            AppOpenRunnable runnable = new AppOpenRunnable(reason, 0);
            Context context = AdHelper.context;
            // Runs 5 seconds before the configured app open interval, 30 seconds without a context
            int time = context != null ? context.getResources().getInteger(R.integer.appopen_interval) - 5 : 30;
            // Example: an appopen_interval of 60 gives 55 seconds, posted as 55000 ms; an interval
            // of 5 gives a delay of zero.
            handler.postDelayed(runnable, time * 1000L);
            AdHelper.fullScreenShown = false;
            AdHelper.renderPending = false;
        }
    }

    /**
     * Handles an app-open display. It reports the event with the current activity's class name as
     * location, saves the show time and then lets AdHelper mark a full-screen ad as shown.
     */
    public final void onAppOpenDisplayed(int networkIndex, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        String network = AdHelper.getNetworkAt(networkIndex);
        String tag = TAG;
        AdHelper.logDebug(tag, "app open displayed, network = " + network);
        Log.d(tag, "onAppOpenDisplayed called, reason = ".concat(reason));
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            Activity activity = AdHelper.currentActivity;
            String simpleName = activity != null ? activity.getClass().getSimpleName() : null;
            params.put("location", String.valueOf(simpleName));
            BillingManager manager = BillingManager.instance;
            params.put("isPro", "" + BillingManager.isPremium());
            params.put("isBillingInitialized", "" + BillingManager.billingReady);
            params.put("reason", reason);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_appopen_shown", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        // getPrefs forces the lazy store first. The time is written under "inter_last_shown_" plus
        // the network, the same key onInterDisplayed writes, so app-open shows update that value
        // too.
        if (getPrefs() != null) {
            SharedPreferences.Editor editor = SkuDetailsStore.prefs.edit();
            if (editor != null) {
                editor.putLong("inter_last_shown_" + network, System.currentTimeMillis()).apply();
            }
        }
        if (getPrefs() != null) {
            SharedPreferences.Editor editor2 = SkuDetailsStore.prefs.edit();
            if (editor2 != null) {
                editor2.apply();
            }
        }
        // The full-screen notice is skipped before initialisation, unlike onInterDisplayed, which
        // always sends it.
        if (this.adHelpMain != null) {
            AdHelper.onFullScreenAdShown();
        }
    }

    /**
     * Reports a failed app-open show. After initialisation it tries the next network through
     * showAppOpen; before it, AdHelper.runInterCallback runs instead.
     */
    public final void onAppOpenFailedToShow(int networkIndex, String reason, String msg) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(msg, "msg");
        String network = AdHelper.getNetworkAt(networkIndex);
        AdHelper.logDebug(TAG, "onAppOpenFailedToShow, network =" + network + "  message " + msg);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg + " network_name -" + network);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_appopen_show_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        if (this.adHelpMain != null) {
            AdHelper.showAppOpen(networkIndex + 1, reason);
        } else {
            AdHelper.runInterCallback();
        }
    }

    /**
     * Reports a failed app-open load with its reason, info, code and detail, then retries through
     * AdHelper.loadInter at the next index with the same reason; a null loadfailed_info is logged
     * as "" but sent as null.
     */
    public final void onAppOpenLoadFailed(int networkIndex, int code, String load_reason, String loadfailed_info, String errorMsg) {
        Intrinsics.checkNotNullParameter(load_reason, "reason");
        String network = AdHelper.getNetworkAt(networkIndex);
        String tag = TAG;
        AdHelper.logDebug(tag, "onAppOpenLoadFailed, level = " + networkIndex + " ,reason = " + load_reason + " ,message = " + (loadfailed_info == null ? "" : loadfailed_info));
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", loadfailed_info);
            params.put("load_reason", load_reason);
            params.put("errorCode", String.valueOf(code));
            params.put("detailed_error_msg", errorMsg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_appopen_load_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        if (this.adHelpMain != null) {
            AdHelper.loadInter(networkIndex + 1, load_reason);
        } else {
            AdHelper.logDebug(tag, "onAppOpenLoadFailed, adHelpMain is null");
        }
    }

    /**
     * Reports a failed banner load, then, once initialised, asks AdHelper to load a banner into
     * the same container from the next network index.
     */
    public final void onBannerAdFailedToLoad(FragmentActivity activity, View container, int networkIndex, String msg, int code, String errorMsg) {
        String network = AdHelper.getNetworkAt(networkIndex);
        AdHelper.logDebug(TAG, "onBannerAdFailedToLoad, level = " + networkIndex + ",msg = " + msg);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg);
            params.put("errorCode", String.valueOf(code));
            params.put("detailed_error_msg", errorMsg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_banner_load_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        if (this.adHelpMain != null) {
            AdHelper.loadBanner(networkIndex + 1, container, activity);
        }
    }

    /**
     * Reports a native banner that failed to render, then, once initialised, tries rendering a
     * preloaded native banner from the next network index in the same shimmer container.
     */
    public final void onFailedToRenderPreloadedNativeBanner(int networkIndex, FragmentActivity activity, View shimmerContainer, String msg) {
        String network = AdHelper.getNetworkAt(networkIndex);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_native_banner_shown_failed", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        Log.d(TAG, "onFailedToRenderPreloadedNativeBanner, network = " + AdHelper.getNetworkAt(networkIndex));
        if (this.adHelpMain != null) {
            AdHelper.renderPreloadedNativeBanner(networkIndex + 1, shimmerContainer, activity);
        }
    }

    /**
     * Handles an interstitial dismissal. The dismissal time is stored only after initialisation,
     * but the callback and the clearing of fullScreenShown and renderPending always run, so
     * AdHelper can show the next full-screen ad.
     */
    public final void onInterDismissed() {
        AdHelper.logDebug(TAG, "onInterDismissed");
        if (this.adHelpMain != null) {
            AdHelper.lastInterShownTime = System.currentTimeMillis();
        }
        try {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_inter_dismissed", null);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        AdHelper.runInterCallback();
        AdHelper.fullScreenShown = false;
        AdHelper.renderPending = false;
    }

    /**
     * Handles an interstitial display: it saves this show's time, reports the event with the
     * recent timing string, stores the last-shown time, tells AdHelper a full-screen ad is up and
     * resets the click counter.
     */
    public final void onInterDisplayed(int networkIndex, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        String tag = TAG;
        Log.d(tag, "onInterDisplayed called, reason = ".concat(reason));
        // A negative index only logs and returns, so no timing, event, flag change or counter
        // reset happens for an unknown network.
        if (networkIndex < 0) {
            AdHelper.logDebug(tag, "inter displayed, network = unkown");
            return;
        }
        String network = AdHelper.getNetworkAt(networkIndex);
        // The time is saved before the timings are read below, so interTimings ends with this
        // show. Example: earlier shows 300 s and 45 s ago give "5m,45s,0s,".
        saveInterTiming(network);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            BillingManager manager = BillingManager.instance;
            params.put("isPro", "" + BillingManager.isPremium());
            params.put("isBillingInitialized", "" + BillingManager.billingReady);
            params.put("reason", reason);
            params.put("interTimings", formatInterTimings(loadInterTimings(network)));
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_ad_inter_shown", params);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        AdHelper.logDebug(tag, "inter displayed, network = ".concat(network));
        // checkNotNull fails if the lazy store is null; the write itself goes through the static
        // SkuDetailsStore.prefs.
        Intrinsics.checkNotNull(getPrefs());
        SkuDetailsStore.prefs.edit().putLong("inter_last_shown_".concat(network), System.currentTimeMillis()).apply();
        Intrinsics.checkNotNull(getPrefs());
        SkuDetailsStore.prefs.edit().apply();
        AdHelper.onFullScreenAdShown();
        // Resetting the counter to 0 here means the click count restarts after every displayed
        // interstitial.
        AdHelper.interClickCount = 0;
        Log.d("INTER_TAG", "onInterDisplayed: 0");
    }

    /**
     * Reports a failed interstitial load and picks the next attempt. Reasons starting with APPOPEN
     * or APPONRESUME, in any case, are logged as app-open failures, because app-open loads also go
     * through loadInter. Example: "AppOpen_splash" sends event_ad_appopen_load_failed.
     */
    public final void onInterLoadFailed(int networkIndex, int code, String reason, String msg, String errorMsg) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        String network = AdHelper.getNetworkAt(networkIndex);
        String tag = TAG;
        AdHelper.logDebug(tag, "onInterLoadFailed, level = " + networkIndex + " ,reason = " + reason + " ,message = " + (msg == null ? "" : msg));
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("network_name", network);
            params.put("msg", msg);
            params.put("load_reason", reason);
            params.put("errorCode", String.valueOf(code));
            params.put("detailed_error_msg", errorMsg);
            if (StringsKt.startsWith(reason, "APPOPEN", true) || StringsKt.startsWith(reason, "APPONRESUME", true)) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                if (tracker != null) {
                    tracker.logEvent("event_ad_appopen_load_failed", params);
                }
            } else {
                AnalyticsTracker tracker2 = AnalyticsTracker.getInstance();
                if (tracker2 != null) {
                    tracker2.logEvent("event_ad_inter_load_failed", params);
                }
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        if (this.adHelpMain != null) {
            List list = AdHelper.ordering;
            if (list != null) {
                Intrinsics.checkNotNull(list);
                // With more than one network, the load moves to networkIndex + 1; with a null or
                // single-entry ordering, it restarts at index 0 with the same reason.
                if (list.size() > 1) {
                    if (this.adHelpMain != null) {
                        AdHelper.loadInter(networkIndex + 1, reason);
                        return;
                    }
                    return;
                }
            }
            if (this.adHelpMain != null) {
                AdHelper.loadInter(0, reason);
            }
        } else {
            AdHelper.logDebug(tag, "onInterLoadFailed, adHelpMain is null");
        }
    }

    /**
     * Returns this helper's lazily created SkuDetailsStore; every call after the first returns the
     * same object.
     */
    public final SkuDetailsStore getPrefs() {
        return (SkuDetailsStore) prefsProvider.getValue();
    }

    /**
     * Tells initVendorAdHelper whether the network SDK is already set up; it decides only whether
     * the init-start event is sent.
     */
    public abstract boolean isInitialized();
}
