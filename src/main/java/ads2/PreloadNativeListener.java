package ads2;

import android.util.Log;

import androidx.fragment.app.f0_2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.applovin.AdRequest2;
import ads.vendor.VendorAdHelper;
import qd.r_2;
import util.StringUtils;

/**
 * Listener for a preloaded native ad. Both kind values run the same steps, so kind does not change
 * behaviour in any callback.
 */
public final class PreloadNativeListener extends AdListener {
    public final AdMobNetworkBase owner;
    public final String placementName;

    public final AdRequest2 placement;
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

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                r_2.r(loadAdError, "loadAdError");
                owner.nativeAd = null;
                owner.nativeLoading = false;
                String tag = AdMobNetworkBase.defaultConfig.getTag();
                StringUtils.debugLog("preloadNative > onAdFailedToLoad, error = ", loadAdError.getMessage(), tag);
                super.onAdFailedToLoad(loadAdError);
                // An empty string stands in for missing response info, so the report always gets a
                // non-null string.
                String responseInfo = loadAdError.getResponseInfo() != null ? loadAdError.getResponseInfo().toString() : "";
                VendorAdHelper vendorAdHelper = owner;
                AdRequest2 adRequest2 = placement;
                Integer index = adRequest2 != null ? adRequest2.index : null;
                r_2.o(index);
                // The message gets the placement name appended, e.g. "No fill" with placement
                // "home" gives "No fill ,for placement = home".
                vendorAdHelper.notifyNativeLoadFailed(index, placement.host, StringUtils.concat(loadAdError.getMessage()," ,for placement = ", placementName),loadAdError.getCode(), responseInfo);
                break;
            default:
            r_2.r(loadAdError, "loadAdError");
            owner.nativeAd = null;
            owner.nativeLoading = false;
            String tag2 = AdMobNetworkBase.defaultConfig.getTag();
            StringUtils.debugLog("preloadNative > onAdFailedToLoad, error = ", loadAdError.getMessage(), tag2);
            super.onAdFailedToLoad(loadAdError);
            String responseInfo2 = loadAdError.getResponseInfo() != null ? loadAdError.getResponseInfo().toString() : "";
            VendorAdHelper vendorAdHelper2 = owner;
            Integer index2 = placement.index;
            r_2.o(index2);
            vendorAdHelper2.notifyNativeLoadFailed(index2, placement.host, StringUtils.concat(loadAdError.getMessage()," ,for placement = ", placementName),loadAdError.getCode(), responseInfo2);
        break;        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0:
                Log.d(AdMobNetworkBase.defaultConfig.getTag(), "preloadNative > onAdImpression");
                owner.nativeAd = null;
                AdRequest2 adRequest2 = placement;
                Integer index = adRequest2 != null ? adRequest2.index : null;
                r_2.o(index);
                f0_2 host = placement.host;
                r_2.o(host);
                VendorAdHelper.notifyNativeShown(index, host);
                super.onAdImpression();
                break;
            default:
                    Log.d(AdMobNetworkBase.defaultConfig.getTag(), "preloadNative > onAdImpression");
                owner.nativeAd = null;
                Integer index2 = placement.index;
                r_2.o(index2);
                f0_2 host2 = placement.host;
                r_2.o(host2);
                VendorAdHelper.notifyNativeShown(index2, host2);
                super.onAdImpression();
                break;        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                Log.d(AdMobNetworkBase.defaultConfig.getTag(), "preloadNative > onAdLoaded");
                owner.nativeLoading = false;
                super.onAdLoaded();
                break;
            default:Log.d(AdMobNetworkBase.defaultConfig.getTag(), "preloadNative > onAdLoaded");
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
