/*
 * Receives AdMob load and display events for one preloaded native banner and mirrors them onto the
 * owning AdMobNetworkBase. A finished load, whether it succeeded or failed, clears
 * owner.nativeBannerLoading. A failure or an impression nulls owner.nativeBannerAd and is then
 * reported through VendorAdHelper with the slot index and host activity captured at construction.
 * Click, close and open only log or pass through to AdListener.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.vendor.VendorAdHelper;

public final class PreloadNativeBannerListener extends AdListener {
    public final FragmentActivity host;
    public final int index;

    public final AdMobNetworkBase owner;

    public PreloadNativeBannerListener(NetworkInitReporter owner, int i, FragmentActivity host) {
            this.owner = owner;
        this.index = i;
        this.host = host;
    }

    @Override
    public final void onAdClicked() {
            Log.d(AdMobNetworkBase.TAG, "preloadNativeBanner.onAdClicked");
        super.onAdClicked();
    }

    /**
     * Resets the loading flag and the cached ad before notifying, so anything the notification
     * triggers sees no load in flight. A missing ResponseInfo is sent as an empty string. A null
     * message makes checkNotNullExpressionValue throw before the report is made.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        owner.nativeBannerLoading = false;
        String tag = AdMobNetworkBase.TAG;
        Log.d(tag, "preloadNativeBanner.onAdFailedToLoad, reason = " + loadAdError.getMessage());
        owner.nativeBannerAd = null;
        super.onAdFailedToLoad(loadAdError);
        String responseInfo = loadAdError.getResponseInfo() != null ? loadAdError.getResponseInfo().toString():"";
        VendorAdHelper vendorAdHelper = owner;
        int i = index;
        FragmentActivity host = this.host;
        String message = loadAdError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "loadAdError.message");
        vendorAdHelper.notifyNativeBannerLoadFailed(i, host, message, loadAdError.getCode(), responseInfo);
    }

    /**
     * Drops owner.nativeBannerAd once AdMob counts an impression, so the shown banner is no longer
     * held as preloaded. It then reports the shown event for this index and host.
     */
    @Override
    public final void onAdImpression() {
            Log.d(AdMobNetworkBase.TAG, "preloadNativeBanner.onAdImpression");
        owner.nativeBannerAd = null;
        int i = index;
        VendorAdHelper.notifyNativeBannerShown(host, i);        super.onAdImpression();
    }

    /**
     * Only the loading flag is cleared here; this listener does not store the loaded ad.
     */
    @Override
    public final void onAdLoaded() {
                    owner.nativeBannerLoading = false;
                    Log.d(AdMobNetworkBase.TAG, "preloadNativeBanner.onAdLoaded");
                    super.onAdLoaded();

    }

    @Override
    public final void onAdClosed() {
            super.onAdClosed();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }
}
