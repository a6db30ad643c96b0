/*
 * Connects the AppLovin MAX SDK to the shared VendorAdHelper contract for banner, native, native
 * banner, interstitial and app open ads. Most overrides call the base implementation, get a
 * placement string from f_2, create the matching MAX object, attach a listener and start a load.
 * Later show or render calls use what that load left in this singleton's fields. When the object
 * is missing or not ready, they report a failure through the notify/on callbacks instead of
 * showing. Each revenue listener set here is this object, and its onAdRevenuePaid sends impression
 * revenue to analytics.
 */
package ads.applovin

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.selrivio.ads_module.R
import com.facebook.shimmer.ShimmerFrameLayout
import ads.AdHelper
import ads.vendor.VendorAdHelper
import listeners.InterstitialAdListener
import analytics.AnalyticsTracker
import io.grpc.f_2
import util.AdUtil

/**
 * This is a singleton, so ad objects and loading flags stored by one call can be read by later
 * calls and by the listener classes. It is also passed to MAX ad objects as their revenue
 * listener.
 */
object AppLovinAdHandler : VendorAdHelper(), MaxAdRevenueListener {

    /**
     * Replaced on every loadBanner call, so this holds only the most recently created banner.
     */
    @JvmField
    var bannerAdView: MaxAdView? = null
    @JvmField
    var interstitialAd: MaxInterstitialAd? = null
    @JvmField
    var appOpenAd: MaxAppOpenAd? = null

    /**
     * Created anew by each onPreloadNative that passes its guards. renderPreloadedNative renders
     * nativeAd through it.
     */
    @JvmField
    var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * renderPreloadedNative reports "mNativeAd is null" when this is null. createNativeAdView
     * reads its icon and media view only for logging.
     */
    @JvmField
    var nativeAd: MaxAd? = null

    @JvmField
    var nativeBannerLoader: MaxNativeAdLoader? = null
    /**
     * preloadNativeBanner treats a non-null value as already loaded and skips the load.
     */
    @JvmField
    var nativeBannerAd: MaxAd? = null
    /**
     * renderPreloadedNativeBanner needs this and nativeBannerAd to be non-null. Otherwise it
     * reports a render failure.
     */
    @JvmField
    var nativeBannerAdView: MaxNativeAdView? = null

    /**
     * In this file these flags are only set to true, right after a load starts. The load methods
     * check them to avoid starting a second load.
     */
    @JvmField
    var appOpenLoading = false
    @JvmField
    var interLoading = false
    @JvmField
    var nativeLoading = false
    @JvmField
    var nativeBannerLoading = false

    /**
     * The simple class name, used as the log tag throughout.
     */
    @JvmField
    val TAG2: String = this.javaClass.getSimpleName()

    @JvmField
    var rewardedAd: MaxRewardedAd? = null

    /**
     * Reset to false at each initVendorAdHelper call. requestInterShow reads it to report an
     * uninitialized SDK rather than a missing ad.
     */
    @JvmField
    var sdkInitialized: Boolean = false

    /**
     * Stored at the start of requestInterShow, before any early return, so the latest reason is
     * kept even when the show fails.
     */
    @JvmField
    var interReason: String = ""
    @JvmField
    var appOpenReason: String = ""

    override fun initVendorAdHelper(
        context: Context,
        isGDPREnforced: Boolean,
        mode: Int
    ) {
        // Base initialisation runs first, then the flag is cleared. isInitialized returns false
        // until something else sets sdkInitialized.
        super.initVendorAdHelper(context, isGDPREnforced, mode)
        sdkInitialized = false
        AdHelper.logDebug("h", "Applovin initializeAdNetwork called.")
        val startTime = System.currentTimeMillis()
        // Mediation provider and verbose logging are set on the SDK instance before initializeSdk
        // starts the asynchronous init.
        AppLovinSdk.getInstance(context).mediationProvider = "max"
        AppLovinSdk.getInstance(context).settings.setVerboseLogging(true)
        // The callback receives the start time taken above, along with 0.
        AppLovinSdk.initializeSdk(context, SdkInitCallback(startTime, 0))
    }
    override fun isInitialized(): Boolean {
        return sdkInitialized
    }
    override fun onPreloadNative(adRequest: AdRequest2) {
        Log.d(TAG2, "preloadNative")
        super.onPreloadNative(adRequest)
        AdHelper.logDebug("h", "preloadNative")
        // Only the loading flag is checked, so a load that already finished does not block a new
        // one while nativeLoading is false.
        if (nativeLoading) {
            notifyNativeLoadNotRequired(adRequest.networkIndex!!, "Applovin Native is already loading or loaded")
            return
        }
        // The !! operators throw if the request has no activity or network index, or if
        // AdHelper.ordering is null or has a null entry at that index.
        val placementId =
            f_2.D(
                adRequest.activity!!,
                adRequest.adType,
                AdHelper.ordering?.get(adRequest.networkIndex!!)!!
            )
        // The match ignores case and is a substring match, so "NA", "na" or any id containing
        // those letters counts as unusable.
        if (placementId.contains("NA", true)) {
            Log.d(TAG2, "preloadNative > placementId == null")
            notifyNativeLoadFailed(adRequest.networkIndex!!, adRequest.activity, "placement is null or NA", 0, "NA")
            return
        }
        nativeAdLoader = MaxNativeAdLoader(placementId, adRequest.activity)
        // The listener gets the whole request and the placement, so its callbacks can report
        // against the same network index and activity.
        nativeAdLoader?.setNativeAdListener(NativeAdListener(adRequest, placementId, 1))
        nativeAdLoader?.loadAd()
        nativeLoading = true
    }

    override fun preloadNativeBanner(index: Int, activity: FragmentActivity) {
        super.preloadNativeBanner(index, activity)
        if (nativeBannerLoading || nativeBannerAd != null) {
            notifyNativeBannerLoadNotRequired(
                index,
                "Applovin Native Banner is already loading or loaded"
            )
            return
        }
        // Uses the inherited context property. The activity argument is used only for the loader
        // and the failure report.
        context ?: run {
            notifyNativeBannerLoadFailed(index, activity, "context is null", 0, "NA")
            Log.d(TAG2, "context is null")
            return
        }
        val placement =
            f_2.H(
                context!!,
                AdHelper.getNetworkAt(index),
                "NATIVEBANNER"
            )
        // Same case-insensitive substring test as in onPreloadNative, applied to the
        // "NATIVEBANNER" placement.
        if (placement.contains("NA", true)) {
            notifyNativeBannerLoadFailed(index, activity, "placement id null or NA", 0, "NA")
            return
        }
        nativeBannerLoader = MaxNativeAdLoader(placement, activity)
        nativeBannerLoader?.setNativeAdListener(NativeBannerAdListener(index, activity, placement))
        nativeBannerLoader?.loadAd()
        // The flag is set after loadAd is called. A second call before the callback therefore gets
        // notifyNativeBannerLoadNotRequired.
        nativeBannerLoading = true
    }

    override fun renderPreloadedBanner(
        index: Int,
        mActivity: FragmentActivity,
        shimmerBanner: ShimmerFrameLayout,
        fbNativeBannerContainer: FrameLayout?,
        bannerView: LinearLayout,
        loadingView: View
    ) {
        super.renderPreloadedBanner(
            index,
            mActivity,
            shimmerBanner,
            fbNativeBannerContainer,
            bannerView,
            loadingView
        )
        // When connected, no preloaded object is used and loadBanner starts a fresh load. When
        // offline, only the shimmer is hidden and no failure is reported.
        if (AdUtil.isConnected(context)) {
            loadBanner(index, loadingView, bannerView, mActivity, shimmerBanner)
        } else {
            //hide shimmer
            shimmerBanner.visibility = View.GONE

        }
    }

    // this method shall be called when an ad is available to be rendered
    override fun renderPreloadedNative(adRequest: AdRequest2) {
        Log.d(TAG2, "renderPreloadedNative")
        super.renderPreloadedNative(adRequest)
        if (nativeAd != null) {
            Log.d(TAG2, "renderPreloadedNative > rendering")
            // Each template id 1001 to 1005 selects one layout. isRetryableError(adRequest)
            // becomes checkMedia, which decides whether a media container is bound. For example,
            // id 1003 with isRetryableError false uses the medium template 1 layout with no media
            // binding.
            val adLayout: MaxNativeAdView?  =
                when (adRequest.templateId) {
                    1001 -> createNativeAdView(
                        adRequest.activity,
                        R.layout.small_native_template_1,
                        isRetryableError(adRequest),
                    )

                    1002 -> createNativeAdView(
                        adRequest.activity,
                        R.layout.small_native_template_2,
                        isRetryableError(adRequest),
                    )

                    1003 -> createNativeAdView(
                        adRequest.activity,
                        R.layout.medium_native_template_1,
                        isRetryableError(adRequest),
                    )

                    1004 -> createNativeAdView(
                        adRequest.activity,
                        R.layout.medium_native_template_2,
                        isRetryableError(adRequest),
                    )

                    // Only this template can bind the advertiser text, and only when
                    // isRetryableError(adRequest) is false, because the checkMedia branch ignores
                    // withAdvertiser.
                    1005 -> createNativeAdView(
                        adRequest.activity, R.layout.medium_native_template_3,
                        isRetryableError(adRequest),
                        true
                    )

                    else -> {
                        // The return exits the whole method, so the container and shimmer stay as
                        // they were.
                        notifyNativeRenderFailed(adRequest, "unsupported template id")
                        return
                    }
                }
            // The revenue listener is attached at render time, right before the stored ad is
            // rendered into the new view.
            nativeAdLoader?.apply {
                setRevenueListener(AppLovinAdHandler)
                render(adLayout, nativeAd)
            }
            // Clearing first keeps a single ad view in the container when this is rendered again.
            adRequest.container?.removeAllViews()
            adRequest.container?.addView(adLayout)
            adRequest.shimmerLayout?.stopShimmer()
            adRequest.shimmerLayout?.visibility = View.GONE

            // Reported only on the success path, after the view is attached and the shimmer is
            // hidden.
            notifyNativeShown(adRequest.networkIndex, adRequest.activity)

        } else {
            Log.d(TAG2, "renderPreloadedNative > else")
            notifyNativeRenderFailed(adRequest, "mNativeAd is null")
        }

    }

    override fun renderPreloadedNativeBanner(
        index: Int,
        activity: FragmentActivity,
        shimmerNativeBanner: ShimmerFrameLayout,
        fbNativeBannerContainer: FrameLayout,
        bannerView: LinearLayout,
        loadingView: View
    ) {
        Log.d(TAG2, "renderPreloadedNativeBanner called...")
        super.renderPreloadedNativeBanner(
            index,
            activity,
            shimmerNativeBanner,
            fbNativeBannerContainer,
            bannerView,
            loadingView
        )
        // Returns before the container is touched, so a missing ad leaves the UI as it was.
        if (nativeBannerAd == null) {
            Log.d(TAG2, "renderPreloadedNativeBanner > else")
            onFailedToRenderPreloadedNativeBanner(
                index,
                activity,
                loadingView,
                "nativeBannerAd or view is null"
            )
            return
        }
        // This runs before the view check below. A null nativeBannerAdView therefore still leaves
        // the container visible and empty.
        fbNativeBannerContainer.visibility = View.VISIBLE
        fbNativeBannerContainer.removeAllViews()

        nativeBannerAdView ?: run {
            onFailedToRenderPreloadedNativeBanner(
                index,
                activity,
                loadingView,
                "mNativeBannerAdView is null"
            )
            return
        }

        // A view can have only one parent, and addView throws if it is still attached. So the
        // preloaded view is first detached from any container that showed it before.
        if (nativeBannerAdView!!.parent != null) {
            (nativeBannerAdView!!.parent as ViewGroup).removeView(nativeBannerAdView)
        }
        fbNativeBannerContainer.addView(nativeBannerAdView)
        showPreloadedNativeBanner(shimmerNativeBanner, fbNativeBannerContainer)
        notifyNativeBannerShown(activity, index)
    }



    override fun requestAppOpenShow(index: Int, reason: String) {
        appOpenReason = reason
        Log.d(TAG2, "showAppOpen Applovin")
        super.requestAppOpenShow(index, reason)
        // The checks run in order: missing ad, another full-screen ad showing, then readiness.
        // Each failure reports its own message through onAppOpenFailedToShow.
        appOpenAd ?: run {
            Log.w(TAG2, "appOpenAd is null")
            onAppOpenFailedToShow(index, reason, "appOpenAd is null")
            return
        }
        if (AdHelper.fullScreenShown) {
            onAppOpenFailedToShow(
                index,
                reason,
                "full screen ad is already showing"
            )
            return
        }
        Log.d(TAG2, "CurrentActivity : " + AdHelper.currentActivity)
        if (appOpenAd?.isReady == true) {
            appOpenAd?.showAd()
            // renderPending is set right after showAd is requested, and only on the ready path.
            AdHelper.renderPending = true
        } else {
            onAppOpenFailedToShow(index, reason, "ad is not ready")
        }
    }

    override fun requestInterShow(index: Int, reason: String) {
        interReason = reason
        AdHelper.logDebug("h", "showInterstitial - Applovin")
        AdHelper.logDebug(TAG2, "showInterstitial - Applovin")
        super.requestInterShow(index, reason)
        // When the ad is null, an uninitialized SDK gets notifyInterShowError and returns with no
        // reload. Otherwise the missing ad is reported as a show failure.
        interstitialAd ?: run {
            if (!sdkInitialized) {
                notifyInterShowError("AppLovin SDK not initialized")
                return
            }
            AdHelper.logDebug(TAG2, " interstitialAd is null  Applovin")
            AdHelper.logDebug("h", " interstitialAd is null  Applovin")
            notifyInterShowFailed(index, reason, "Applovin  interstitialAd is null ")
            // A reload is started only when AdHelper.ordering has exactly one network and no
            // interstitial load is in flight. For example, with ordering of size 1, loadInter(0,
            // reason) follows the failure; with size 2 nothing is reloaded here.
            if (AdHelper.ordering?.size == 1 && !interLoading) {
                AdHelper.loadInter(0, reason)
            }
            return
        }
        if (interstitialAd?.isReady == true) {
            AdHelper.logDebug("h", "showAd called Applovin")
            AdHelper.logDebug(TAG2, "showAd called Applovin")
            interstitialAd?.showAd()
            AdHelper.renderPending = true
        } else {
            AdHelper.logDebug(TAG2, " interstitialAd is not ready  Applovin")
            AdHelper.logDebug("h", " interstitialAd is not ready  Applovin")
            notifyInterShowFailed(index, reason, "The interstitial ad wasn't ready")
            // Same single-network reload rule as the null case, applied when the ad exists but is
            // not ready.
            if (AdHelper.ordering?.size == 1 && !interLoading) {
                AdHelper.loadInter(0, reason)
            }
        }
    }

    override fun isAdHelperReady(index: Int): Boolean {
        super.isAdHelperReady(index)
        rewardedAd?.showAd()
        return true
    }

    override fun loadBanner(
        index: Int,
        loadingView: View?,
        bannerView: LinearLayout?,
        activity: FragmentActivity?,
        shimmerAdBanner: ShimmerFrameLayout?
    ) {
        super.loadBanner(index, loadingView, bannerView, activity, shimmerAdBanner)
        // The placement comes from f_2 using the network name at this index and the "BANNER" key.
        val placement =
            f_2.H(activity, AdHelper.ordering?.get(index),"BANNER")
        // The container is hidden and emptied before the new MaxAdView is added, so only one
        // banner view sits inside it.
        bannerView?.visibility = View.GONE
        bannerView?.removeAllViews()
        bannerAdView = MaxAdView(placement, activity)

        val heightPx = activity?.resources?.getDimensionPixelSize(R.dimen.banner_height)
        // dpToPx turns the adaptive banner height into pixels, which LayoutParams expects. For
        // example, 50 dp at density 2.0 gives 100 px.
        val heightDp = AppLovinSdkUtils.dpToPx(
            activity,
            MaxAdFormat.BANNER.getAdaptiveSize(activity).height
        )
        bannerAdView?.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDp)

        bannerAdView?.setExtraParameter("adaptive_banner", "true")

        bannerAdView?.setLocalExtraParameter("adaptive_banner_width", 400)
        bannerView?.addView(bannerAdView)

        bannerAdView?.loadAd()
        // Auto refresh starts right after the first load. The listener gets the same views, so its
        // callbacks can update them.
        bannerAdView?.startAutoRefresh()
        bannerAdView?.setListener(
            BannerAdListener(
                index,
                loadingView,
                bannerView,
                activity,
                shimmerAdBanner
            )
        )
        bannerAdView?.setRevenueListener(this)
    }

    override fun loadInter(index: Int, reason: String) {
        super.loadInter(index, reason)
        AdHelper.logDebug(TAG2, "loadInter - Applovin")
        // Only the in-flight flag is checked, so an interstitial that already loaded is replaced
        // by a new load.
        if (interLoading) {
            Log.d("INTER_TAG", "loadInter: isInterAdLoading $interLoading")
            notifyInterLoadNotRequired(index, "Applovin Inter is already loading.")
            return
        }
        val placement =
            f_2.H(
                AdHelper.currentActivity,
                AdHelper.ordering?.get(index),
                "INTER"
            )
        // Both an empty string and any id containing "NA" in any case count as unusable and are
        // reported with network name "NA".
        if (placement.isEmpty() || placement.contains("NA", true)) {
            onInterLoadFailed(index, 0, reason, "placement is empty", "NA")
            return
        }

        // Each call replaces the previous interstitial reference with one bound to
        // AdHelper.currentActivity. The listener gets this index and reason.
        interstitialAd = MaxInterstitialAd(placement, AdHelper.currentActivity);
        interstitialAd?.setListener(InterstitialAdListener(index, reason))
        interstitialAd?.setRevenueListener(this)
        interstitialAd?.loadAd();
        interLoading = true

    }

    override fun loadAppOpen(index: Int, reason: String) {
        // Taken before the guards and passed to the listener as the load start time.
        val startTime = System.currentTimeMillis()

        // Both guards return before super.loadAppOpen, so the base class is not called for skipped
        // loads.
        if (appOpenAd?.isReady == true) {
            notifyAppOpenLoadNotRequired(index, "Applovin AppOpenAd is not null")
            return
        }
        if (appOpenLoading) {
            notifyAppOpenLoadNotRequired(index, "app open is loading")
            return
        }
        super.loadAppOpen(index, reason)
        val ordering = AdHelper.ordering?.get(index)
        // A reason of exactly "APPOPENINTENT" selects that placement key, and any other reason
        // uses "APPOPEN".
        val placementProvider =

            if (reason == "APPOPENINTENT") f_2.H(
                AdHelper.currentActivity,
                ordering,
                "APPOPENINTENT"
            ) else f_2.H(
                AdHelper.currentActivity,
                ordering,
                "APPOPEN"
            )
        // The failure message includes the network name from AdHelper.getNetworkAt(index).
        if (placementProvider.contains("NA", true)) {
            onAppOpenLoadFailed(
                index,
                0,
                reason,
                AdHelper.getNetworkAt(index) + " AppOpen failed to load placement_id_NA",
                "NA"
            )
            return
        }
        // Null when there is no current activity; then the load failure is notified and nothing
        // else happens.
        appOpenAd = AdHelper.currentActivity?.let {
            MaxAppOpenAd(placementProvider, it)
        }
        if (appOpenAd == null) {
            onAppOpenLoadFailed(index, 0, reason, "no current activity", "NA")
            return
        }
        appOpenAd
            ?.setListener(
                AppOpenAdListener(
                    startTime,
                    placementProvider,
                    reason,
                    index
                )
            )
        appOpenAd?.setRevenueListener(this)
        // appOpenLoading becomes true only when an ad object exists and its load has started.
        appOpenAd?.let {
            it.loadAd()
            appOpenLoading = true
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        val analytics = AnalyticsTracker.getInstance()
        // Without an AnalyticsTracker instance, the revenue is not logged anywhere.
        if(analytics == null) return;
        val value = ad?.revenue!!
        val adSource = ad?.networkName
        val adFormat = ad?.format?.label
        val adUnitName = ad?.adUnitId
        // The Firebase "ad_impression" bundle stores revenue as a double. The currency is always
        // "USD" and the platform always "appLovin".
        val bundle = Bundle()
        bundle.putString("ad_platform", "appLovin")
        bundle.putString("ad_source", adSource)
        bundle.putString("ad_format", adFormat)
        bundle.putString("ad_unit_name", adUnitName)
        bundle.putDouble("value", value)
        bundle.putString("currency", "USD")
        analytics.firebaseAnalytics?.logEvent("ad_impression", bundle)
        // The same fields go to the tracker's own event, but as strings. For example, a revenue of
        // 0.0012 is sent as "0.0012".
        val eventParamsValues = hashMapOf(
            "ad_platform" to "appLovin",
            "ad_source" to adSource,
            "ad_format" to adFormat,
            "ad_unit_name" to adUnitName,
            "value" to value.toString(),
            "currency" to "USD"
        )
             analytics.logEvent(
                 "event_apploving_on_revenue_added", eventParamsValues
             )
        Log.d(AnalyticsTracker.TAG, "onAdRevenuePaid called.")
        Log.d(AnalyticsTracker.TAG, "RevenuePaid Applovin : $bundle")
    }

    // Builds the view for a native ad template; the binder depends on media and advertiser support
    fun createNativeAdView(context: FragmentActivity?, layoutResId: Int, checkMedia: Boolean,withAdvertiser:Boolean = false): MaxNativeAdView {
        // The icon and media view are read only for the log line. They do not affect which binder
        // is chosen.
        val iconTmp = nativeAd?.nativeAd?.icon
        val mediaViewTmp = nativeAd?.nativeAd?.mediaView
        Log.d(TAG2, "checkMediaConntentInAd: $iconTmp + $mediaViewTmp")

        // When checkMedia is true, the media container is bound and the advertiser text is not.
        // When it is false and withAdvertiser is false, only title, body, icon and call to action
        // are bound, with no media.
        val binder = if (checkMedia) {
            MaxNativeAdViewBinder.Builder(layoutResId)
                .setTitleTextViewId(R.id.adTitle)
                .setBodyTextViewId(R.id.adDescription)
                .setIconImageViewId(R.id.adMainIcon)
                .setCallToActionButtonId(R.id.ctaButton)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .build()

        } else {
            if(withAdvertiser){
                MaxNativeAdViewBinder.Builder( layoutResId)
                    .setTitleTextViewId(R.id.adTitle)
                    .setBodyTextViewId(R.id.adDescription)
                    .setIconImageViewId(R.id.adMainIcon)
                    .setCallToActionButtonId(R.id.ctaButton)
                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .build()
            }else{
            MaxNativeAdViewBinder.Builder( layoutResId)
                .setTitleTextViewId(R.id.adTitle)
                .setBodyTextViewId(R.id.adDescription)
                .setIconImageViewId(R.id.adMainIcon)
                .setCallToActionButtonId(R.id.ctaButton)
                .build()
            }
        }

        // The view is built from the binder for the given activity. renderPreloadedNative then
        // renders the stored ad into it.
        return MaxNativeAdView(binder, context)
    }

}
