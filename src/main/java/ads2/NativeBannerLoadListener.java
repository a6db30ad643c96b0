package ads2;

import ads.vendor.VendorAdHelper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Collects each native banner the AdMob loader hands back, for the round-robin in
 * renderPreloadedNativeBanner.
 */
public final class NativeBannerLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdMobNetworkBase network;
    public final int networkIndex;

    public NativeBannerLoadListener(AdMobNetworkBase network, int networkIndex) {
        this.network = network;
        this.networkIndex = networkIndex;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        network.nativeBannerLoading = false;
        network.nativeAdList.add(nativeAd);
        VendorAdHelper.notifyNativeBannerLoaded(networkIndex);
    }
}
