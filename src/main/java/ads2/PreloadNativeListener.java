/*
 * Handles AdMob callbacks for a preloaded native ad tied to an AdRequest2 placement. It updates
 * the owner's nativeAd and nativeLoading fields and reports failures and impressions through
 * VendorAdHelper. The placement's networkIndex and activity give the index and host for each
 * report, and placementName is appended to failure messages. Every callback switches on kind, and
 * the branches shown run the same steps.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.applovin.AdRequest2;
import ads.vendor.VendorAdHelper;

public final class PreloadNativeListener extends AdListener {
    public final AdMobNetworkBase owner;
    public final String placementName;

    /**
     * Must be non-null, with a non-null networkIndex, whenever a failure or impression arrives,
     * since both paths read it and checkNotNull throws NullPointerException otherwise.
     */
    public final AdRequest2 placement;
    /**
     * Chooses the switch branch in each callback; any value other than 0 takes the default branch.
     */
    public final int kind;

    public PreloadNativeListener(NetworkInitReporter owner, AdRequest2 placement, String placementName, int i) {
        this.kind = i;
            this.owner = owner;
        this.placement = placement;
        this.placementName = placementName;
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                super.onAdClicked();
                break;
            default:super.onAdClicked();break;        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                super.onAdClosed();
                break;
            default:
        super.onAdClosed();
                break;        }
    }

    /**
     * Clears the cached ad and the loading flag, then reports the failure with the placement's
     * index and activity. The placement name is appended to the message: an error "No fill" for
     * placement "home" is reported as "No fill ,for placement = home". A missing ResponseInfo
     * becomes an empty string.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                owner.nativeAd = null;
                owner.nativeLoading = false;
                String tag = AdMobNetworkBase.TAG;
                Log.d(tag, "preloadNative > onAdFailedToLoad, error = " + loadAdError.getMessage());
                super.onAdFailedToLoad(loadAdError);
                String responseInfo = loadAdError.getResponseInfo() != null ? loadAdError.getResponseInfo().toString() : "";
                VendorAdHelper vendorAdHelper = owner;
                AdRequest2 adRequest2 = placement;
                // This read is null-safe, but checkNotNull on the next line still throws if
                // placement or its networkIndex is null.
                Integer index = adRequest2 != null ? adRequest2.networkIndex : null;
                Intrinsics.checkNotNull(index);
                vendorAdHelper.notifyNativeLoadFailed(index, placement.activity, loadAdError.getMessage() + " ,for placement = " + placementName,loadAdError.getCode(), responseInfo);
                break;
            default:
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            owner.nativeAd = null;
            owner.nativeLoading = false;
            String tag2 = AdMobNetworkBase.TAG;
            Log.d(tag2, "preloadNative > onAdFailedToLoad, error = " + loadAdError.getMessage());
            super.onAdFailedToLoad(loadAdError);
            String responseInfo2 = loadAdError.getResponseInfo() != null ? loadAdError.getResponseInfo().toString() : "";
            VendorAdHelper vendorAdHelper2 = owner;
            Integer index2 = placement.networkIndex;
            Intrinsics.checkNotNull(index2);
            vendorAdHelper2.notifyNativeLoadFailed(index2, placement.activity, loadAdError.getMessage() + " ,for placement = " + placementName,loadAdError.getCode(), responseInfo2);
        break;        }
    }

    /**
     * On impression the preloaded ad is removed from owner.nativeAd and the shown event is
     * reported. networkIndex and activity are both checked first, so a placement without an
     * activity throws instead of reporting.
     */
    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0:
                Log.d(AdMobNetworkBase.TAG, "preloadNative > onAdImpression");
                owner.nativeAd = null;
                AdRequest2 adRequest2 = placement;
                Integer index = adRequest2 != null ? adRequest2.networkIndex : null;
                Intrinsics.checkNotNull(index);
                FragmentActivity host = placement.activity;
                Intrinsics.checkNotNull(host);
                VendorAdHelper.notifyNativeShown(index, host);
                super.onAdImpression();
                break;
            default:
                    Log.d(AdMobNetworkBase.TAG, "preloadNative > onAdImpression");
                owner.nativeAd = null;
                Integer index2 = placement.networkIndex;
                Intrinsics.checkNotNull(index2);
                FragmentActivity host2 = placement.activity;
                Intrinsics.checkNotNull(host2);
                VendorAdHelper.notifyNativeShown(index2, host2);
                super.onAdImpression();
                break;        }
    }

    /**
     * Success only ends the loading state; the ad object is not stored here.
     */
    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                Log.d(AdMobNetworkBase.TAG, "preloadNative > onAdLoaded");
                owner.nativeLoading = false;
                super.onAdLoaded();
                break;
            default:Log.d(AdMobNetworkBase.TAG, "preloadNative > onAdLoaded");
                owner.nativeLoading = false;
                super.onAdLoaded();
                break;        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 0:
                super.onAdOpened();
                break;
            default:super.onAdOpened();break;        }
    }
}
