/*
 * Receives AppLovin MAX callbacks for a single app-open request and keeps the shared static state
 * on AppLovinAdHandler (appOpenLoading, appOpenAd) in step with each outcome, then forwards the
 * result to the handler or to VendorAdHelper. The constructor records the request's start time,
 * placement, network slot and format, and onAdLoaded measures load time from that start. A
 * successful load can show the splash app-open at once, but only if the format is "APPOPEN", the
 * user is not premium, a splash activity is in front and consent allows ad requests. Load failure,
 * display and dismissal each clear appOpenAd.
 */
package ads.applovin;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.util.Log;

import ads.AdHelper;
import ads.vendor.VendorAdHelper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.ump.ConsentInformation;

import kotlin.jvm.internal.Intrinsics;


public final class AppOpenAdListener implements MaxAdListener {
    /**
     * Wall-clock milliseconds taken when the request began; onAdLoaded subtracts it from the
     * current time.
     */
    public final long loadStartTimeMs;
    public final String placementId;
    /**
     * Network slot index, passed to AdHelper.getNetworkAt for log text and to the handler
     * callbacks.
     */
    public final int adType;
    public final String adFormat;

    public AppOpenAdListener(final long loadStartTimeMs, final String placementId, final String adFormat, final int adType) {
        this.loadStartTimeMs = loadStartTimeMs;
        this.placementId = placementId;
        this.adType = adType;
        this.adFormat = adFormat;
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        AdHelper.logDebug("h", "Applovin AppOpen loaded");
        AppLovinAdHandler.INSTANCE.getClass();
        // The loading flag is cleared before any show decision, so it is reset even when no splash
        // ad is shown.
        AppLovinAdHandler.appOpenLoading = false;
        final Activity currentActivity = AdHelper.currentActivity;
        if (currentActivity != null) {
            Log.d("ad_help_main", "Current Running Activity = " + currentActivity.getLocalClassName());
            // Case-sensitive substring match (ignoreCase is false), so any activity whose local
            // class name contains "SplashActivity" qualifies.
            if (Intrinsics.areEqual(this.adFormat, "APPOPEN") && !AdHelper.isPremium() && StringsKt.contains(currentActivity.getLocalClassName(), "SplashActivity", false)) {
                ConsentInformation consentForm = AdHelper.consentForm;
                boolean b = true;
                // A null consent object counts as "cannot request ads", so the splash show is
                // skipped until consent information exists and allows ads.
                if (consentForm == null || !consentForm.canRequestAds()) {
                    b = false;
                }
                if (b) {
                    AdHelper.showAppOpenSplash();
                }
            }
        }
        // Elapsed milliseconds; the logs divide by 1000 with integer division, so 2999 ms is
        // reported as 2 seconds.
        final long n = System.currentTimeMillis() - this.loadStartTimeMs;
        final String tag2 = AppLovinAdHandler.TAG2;
        final StringBuilder builder = new StringBuilder("timeSinceAppOpenInitialization").append(n / 1000L).append(" placmentID - ");
        builder.append(this.placementId);
        Log.d(tag2, builder.toString());
        final StringBuilder sb = new StringBuilder();
        sb.append(AdHelper.getNetworkAt(this.adType));
        sb.append(" AppOpen loaded in ");
        sb.append(n / 1000L);
        sb.append(" sec placmentID - ");
        sb.append(this.placementId);
        VendorAdHelper.notifyAppOpenLoaded(sb.toString());
    }

    @Override
    public void onAdLoadFailed(final String s, final MaxError maxError) {
        final StringBuilder builder = new StringBuilder("App open ad failed to load, error = ").append(maxError.getMessage()).append(" placmentID - ");
        builder.append(this.placementId);
        Log.e("ad_help_main", builder.toString());
        final String message = maxError.getMessage();
        String string;
        // With no waterfall information the handler receives an empty string rather than null.
        if (maxError.getWaterfall() != null) {
            string = String.valueOf(maxError.getWaterfall());
        }
        else {
            string = "";
        }
        final VendorAdHelper instance = AppLovinAdHandler.INSTANCE;
        final int adType = this.adType;
        final String adFormat = this.adFormat;
        final StringBuilder sb = new StringBuilder();
        sb.append(AdHelper.getNetworkAt(adType));
        sb.append(" AppOpen failed to load ");
        sb.append(message);
        // The handler is notified first and the static state is reset afterwards, so during this
        // call it still sees the old appOpenAd and loading flag.
        instance.onAppOpenLoadFailed(adType, maxError.getCode(), adFormat, sb.toString(), string);
        AppLovinAdHandler.appOpenAd = null;
        AppLovinAdHandler.appOpenLoading = false;
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        AppLovinAdHandler.appOpenAd = null;
        // The error message gets " from request" appended before it is passed on.
        AppLovinAdHandler.INSTANCE.onAppOpenFailedToShow(this.adType, this.adFormat, maxError.getMessage() + " from request");
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
        AppLovinAdHandler.INSTANCE.getClass();
        Log.d(AppLovinAdHandler.TAG2, "onAdShowedFullScreenContent placmentID - " + this.placementId);
        // The show reason is read from the shared appOpenReason field, and appOpenAd is cleared
        // only after the handler has been told.
        AppLovinAdHandler.INSTANCE.onAppOpenDisplayed(this.adType, AppLovinAdHandler.appOpenReason);
        AppLovinAdHandler.appOpenAd = null;
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        AppLovinAdHandler.INSTANCE.getClass();
        Log.d(AppLovinAdHandler.TAG2, "onAdDismissedFullScreenContent placmentID - " + this.placementId);
        AppLovinAdHandler.INSTANCE.onAppOpenDismissed(this.adType, this.adFormat);
        AppLovinAdHandler.appOpenAd = null;
    }
}
