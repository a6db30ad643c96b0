/*
 * Wires the Google Mobile Ads SDK into the vendor helper lifecycle for interstitial, app open,
 * adaptive banner, native and native banner formats. Each format follows the same pattern: a load
 * method guards on a loading flag or a cached ad, compares the placement string from f_2 with
 * "NA", starts the SDK load with a callback object, and sets the loading flag. A matching show or
 * render method then uses the cached ad, or reports failure through the base class. AdHelper's
 * static fullScreenShown and renderPending flags are shared across networks and gate full-screen
 * shows, and the initialization flag lives in the companion object.
 */
package ads2

import ads.AdHelper
import ads.applovin.AdRequest2
import ads.vendor.VendorAdHelper
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import util.AdUtil
import com.selrivio.ads_module.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import reporting.ErrorReporter
import io.grpc.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every override calls super first, so base-class bookkeeping runs before any AdMob-specific work.
 * Cached ads and loading flags are per instance, while isInitialized is shared through the
 * companion.
 */
abstract class AdMobNetworkBase : VendorAdHelper() {
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var appOpenAd: AppOpenAd? = null
    /**
     * Set on every app open show request, before the null check, so it holds the latest reason
     * even when the show fails.
     */
    @JvmField
    var appOpenReason: String? = null
    @JvmField
    var nativeBannerAd: NativeAd? = null
    /**
     * Position of the next native ad in nativeAdList that renderPreloadedNativeBanner hands out;
     * it wraps to 0 once it reaches the list size.
     */
    @JvmField
    var nativeBannerIndex = 0
    /**
     * Checked together with isNativeBannerLoaded in preloadNativeBanner; while either is true, a
     * new batch request is reported as not required.
     */
    @JvmField
    var nativeBannerLoading = false
    /**
     * While true, onPreloadNative reports not required instead of starting a second native load.
     */
    @JvmField
    var nativeLoading = false
    /**
     * Set only after InterstitialAd.load is called; while true, loadInter reports the load as not
     * required.
     */
    @JvmField
    var interstitialLoading = false
    /**
     * Set after AppOpenAd.load is called; while true, loadAppOpen returns early with a
     * not-required notice.
     */
    @JvmField
    var appOpenLoading = false
    /**
     * Overwritten on every interstitial show request, whether or not an ad is ready.
     */
    @JvmField
    var interstitialReason = ""
    /**
     * Pool of native banner ads, read by index and cast to NativeAd when rendering;
     * preloadNativeBanner empties it before requesting a new batch.
     */
    @JvmField
    val nativeAdList = ArrayList<Any>()

    final override fun isAdHelperReady(networkIndex: Int): Boolean {
        AdHelper.logDebug(TAG, "showRewarded")
        if (!super.isAdHelperReady(networkIndex)) {
            VendorAdHelper.notifyRewardedShowFailed("DebugAdActivity", networkIndex, "adHelp main is null")
            return false
        }

        AdHelper.logDebug(TAG, "rewarded is null")
        notifyRewardedShowFailed("REWARDEDNOTLOADED", networkIndex, "rewarded ad is null")
        return true
    }
    /**
     * Shows the cached app open ad only when no full-screen ad is already on screen; otherwise it
     * reports a show failure with the reason.
     */
    final override fun requestAppOpenShow(networkIndex: Int, reason: String) {
        appOpenReason = reason
        Log.d(TAG, "showAppOpen")
        super.requestAppOpenShow(networkIndex, reason)
        // Both conditions must hold; a cached ad is not shown over another full-screen ad.
        if (null != appOpenAd && !AdHelper.fullScreenShown) {
            Log.d(TAG, "CurrentActivity : " + AdHelper.currentActivity)
            // The launch returns at once, so the lines after it run before the ad is actually
            // shown.
            CoroutineScope(Dispatchers.IO).launch {
                // The ad has to be shown on the main thread
                withContext(Dispatchers.Main) {
                    AdHelper.currentActivity?.let { appOpenAd?.show(it) }
                }
            }
            // Set as soon as the show is scheduled, not when the SDK confirms display.
            AdHelper.renderPending = true
        } else {
            Log.w(TAG, "appOpenAd is null")
            onAppOpenFailedToShow(networkIndex, reason, "appOpenAd is null")
        }
    }


    /**
     * Attaches a content callback and shows the cached interstitial. The callback keeps
     * AdHelper.fullScreenShown in step with the SDK: true on display, false on dismissal or show
     * failure.
     */
    final override fun requestInterShow(networkIndex: Int, reason: String) {
        interstitialReason = reason
        AdHelper.logDebug(TAG, "showInterstitial - AdMob")
        super.requestInterShow(networkIndex, reason)
        // Requires a cached ad, a non-null adHelpMain, and no other full-screen ad showing; any
        // missing condition falls into the else branch.
        if (null != interstitialAd && null != adHelpMain && !AdHelper.fullScreenShown) {
            // The callback is attached before show so no display or failure event is missed; it
            // captures networkIndex and reason from this call.
            interstitialAd!!.setFullScreenContentCallback(object :
                FullScreenContentCallback() {
                override fun onAdImpression() {
                    Log.d(TAG, "inter impression, reason = $reason")
                }

                override fun onAdDismissedFullScreenContent() {
                    notifyInterShowFailed(
                        networkIndex,
                        reason,
                        "onAdDismissedFullScreenContent"
                    )
                    AdHelper.fullScreenShown = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    notifyInterShowFailed(networkIndex, reason, adError.message)
                    AdHelper.fullScreenShown = false
                }

                // Only this event marks the full-screen slot as taken and reports the display to
                // the base class.
                override fun onAdShowedFullScreenContent() {
                    onInterDisplayed(networkIndex, reason)
                    AdHelper.fullScreenShown = true
                }
            })
            AdHelper.currentActivity?.let { interstitialAd!!.show(it) }
            AdHelper.renderPending = true
        } else {
            // Separates the two failure causes: SDK not initialized gets an error notice, and
            // initialized without an ad gets a show failure with the reason.
            if (!isInitialized) {
                notifyInterShowError("AdMob SDK not initialized")
            } else {
                Log.d(TAG, "The interstitial ad wasn't ready yet.")
                AdHelper.logDebug("h", " interstitialAd is not ready  AdMob")
                notifyInterShowFailed(
                    networkIndex,
                    reason,
                    "The interstitial ad wasn't ready"
                )
            }
        }
    }

    /**
     * Starts an interstitial load unless one is already running. A missing activity or an "NA"
     * placement fails immediately with code 0 and "NA" as the placement.
     */
    final override fun loadInter(networkIndex: Int, reason: String) {
        super.loadInter(networkIndex, reason)
        Log.d(TAG, "loadInter - " + AdHelper.getNetworkAt(networkIndex))
        if (interstitialLoading) {
            notifyInterLoadNotRequired(networkIndex, "GoogleAd Inter is already loading.")
        } else {
            val activity = AdHelper.currentActivity
            // The activity is needed both for the placement lookup and for InterstitialAd.load, so
            // the method stops here without one.
            if (activity == null) {
                onInterLoadFailed(networkIndex, 0, reason, "activity is null", "NA")
                Log.e(TAG, "activity is null")
                return
            }
            val interPlacement = f_2.H(activity, AdHelper.getNetworkAt(networkIndex), "INTER")
            // The comparison ignores case, so "na" and "NA" both count as undefined.
            if (interPlacement.equals("NA", true)) {
                onInterLoadFailed(networkIndex, 0, reason, "placement is not defined", "NA")
            } else {
                Log.d(TAG, "inter placement = $interPlacement")
                // The callback gets the placement, index and reason so it can report the outcome
                // of this load.
                InterstitialAd.load(
                    activity,
                    interPlacement,
                    createAdRequest("INTER"),
                    InterstitialLoadCallback(this as NetworkInitReporter, interPlacement, networkIndex, reason)
                )
                interstitialLoading = true
            }
        }
    }



    /**
     * Builds an adaptive anchored banner sized to the container width and places it in the
     * container. Any exception, including a null activity or a null container, becomes an
     * onBannerAdFailedToLoad call with code 0.
     */
    final override fun loadBanner(
        networkIndex: Int, placement: View,
        bannerContainer: LinearLayout?,
        activity: FragmentActivity?,
        shimmerLayout: ShimmerFrameLayout?
    ) {
        super.loadBanner(networkIndex, placement, bannerContainer, activity, shimmerLayout)
        Log.d(TAG, "loadBanner")
        // Clears the container first, so a reload replaces the previous banner instead of stacking
        // a second one.
        bannerContainer?.removeAllViews()
        try {
            // A null activity throws here; the outer catch reports it as a failed banner load.
            val bannerAdView = AdView(activity!!)
            val bannerPlacement = f_2.H(
                activity.applicationContext,
                AdHelper.getNetworkAt(networkIndex),
                "BANNER"
            )
            // Unlike the other formats, an empty placement is rejected here too, not only "NA".
            if (bannerPlacement.equals("NA", true) ||
                bannerPlacement.equals("", true)
            ) {
                onBannerAdFailedToLoad(
                    activity,
                    placement,
                    networkIndex,
                    "placement null or NA",
                    0,
                    "NA"
                )
            } else {
                bannerAdView.adUnitId = bannerPlacement
                // The view is added before sizing, so container.width below may still be 0 if
                // layout has not run.
                bannerContainer?.addView(bannerAdView)
                val displayMetrics = DisplayMetrics()
                // Newer API levels read real metrics from the activity display; older ones use the
                // deprecated default display from the window manager.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    activity.display?.getRealMetrics(displayMetrics)
                } else {
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                }
                val density = displayMetrics.density
                // Throws when bannerContainer is null, which the outer catch turns into a failed
                // load.
                var adWidthPixels = bannerContainer!!.width.toFloat()

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0f) {
                    adWidthPixels = displayMetrics.widthPixels.toFloat()
                }
                // Converts pixels to dp; for example, a 1080 px width at density 2.75 gives 392.7,
                // truncated to 392 dp.
                val adWidth = (adWidthPixels / density).toInt()
                // The SDK derives the banner height from this dp width and the current
                // orientation.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                bannerAdView.setAdSize(adSize)
                // A failure inside loadAd is only logged, so the listener below is still attached
                // and no failure is reported to the base class.
                try {
                    bannerAdView.loadAd(createAdRequest("BANNER"))
                } catch (e: Exception) {
                    ErrorReporter.getInstance()
                        .log("" + e.message)
                }
                // BannerListener gets the shimmer, container and placement so it can update the UI
                // when the SDK answers.
                bannerAdView.adListener =
                    BannerListener(shimmerLayout, this, activity, placement, networkIndex, bannerContainer, bannerPlacement)
            }
        } catch (e: Exception) {
            // Code 0 and "NA" are passed because the failure happened before any SDK request with
            // a real placement.
            onBannerAdFailedToLoad(
                activity,
                placement,
                networkIndex,
                "" + e.message,
                0,
                "NA"
            )
        }
    }
    /**
     * AdMob keeps no prebuilt banner here; builtBanner goes only to super, and the banner is
     * loaded again into bannerContainer.
     */
    final override fun renderPreloadedBanner(
        networkIndex: Int,
        mActivity: FragmentActivity,
        shimmerLayout: ShimmerFrameLayout,
        builtBanner: FrameLayout?,
        bannerContainer: LinearLayout,
        bannerPlacement: View
    ) {
        super.renderPreloadedBanner(
            networkIndex,
            mActivity,
            shimmerLayout,
            builtBanner,
            bannerContainer,
            bannerPlacement
        )
        // Offline, the shimmer is hidden and nothing is loaded or reported.
        if (AdUtil.isConnected(context)) {
            loadBanner(networkIndex, bannerPlacement, bannerContainer, mActivity, shimmerLayout)
        } else {
            shimmerLayout.visibility = View.GONE
        }
    }

    /**
     * Loads one app open ad in portrait orientation. It skips the load when an ad is already
     * cached or a load is in progress.
     */
    final override fun loadAppOpen(networkIndex: Int, reason: String) {
        super.loadAppOpen(networkIndex, reason)
        // Taken before the guards and passed to the callback along with the index and reason.
        val startTimestamp = System.currentTimeMillis()

        // A cached app open ad blocks new loads, so the cache must be cleared before another load
        // can start.
        if (appOpenAd != null) {
            notifyAppOpenLoadNotRequired(networkIndex, "googleAppOpenAd is not null")
            return
        }
        if (appOpenLoading) {
            notifyAppOpenLoadNotRequired(networkIndex, "app open is loading")
            return
        }
        val loadCallback = AppOpenLoadCallback(this as NetworkInitReporter, startTimestamp, networkIndex, reason)
        // Falls back to the current activity; if that is also null, context!! in AppOpenAd.load
        // throws.
        if (context == null) {
            context = AdHelper.currentActivity
        }
        val useAppOpenPlacementID = f_2.H(
            context, AdHelper.getNetworkAt(networkIndex),
            "APPOPEN"
        )
        Log.d(TAG, "loadAppOpen, placementID = $useAppOpenPlacementID")
        // The failure message starts with the network name returned by AdHelper.getNetworkAt.
        if (useAppOpenPlacementID.equals("NA", true)) {
            onAppOpenLoadFailed(
                networkIndex,
                0,
                reason,
                AdHelper.getNetworkAt(networkIndex) + " AppOpen failed to load placement_id_NA",
                "NA"
            )
        } else {
            AppOpenAd.load(
                context!!,
                useAppOpenPlacementID,
                createAdRequest("APPOPEN"),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback
            )
            // Set after load is called; an exception from load leaves the flag false.
            appOpenLoading = true
        }
    }

    /**
     * Renders the cached nativeAd into the request's container and hides the shimmer. Without a
     * cached ad it reports a render failure and leaves the container untouched.
     */
    final override fun renderPreloadedNative(adRequest: AdRequest2) {
        Log.d(TAG, "renderPreloadedNative")
        super.renderPreloadedNative(adRequest)
        if (nativeAd != null) {
            Log.d(TAG, "renderPreloadedNative > rendering")
            val adView = adRequest.container
            adView?.visibility = View.VISIBLE
            renderNativeAd(adRequest)
            adRequest.shimmerLayout?.stopShimmer()
            adRequest.shimmerLayout?.visibility = View.GONE
            // The container is set visible again after rendering, once the shimmer has been
            // hidden.
            adView?.visibility = View.VISIBLE
        } else {
            Log.d(TAG, "renderPreloadedNative > else")
            notifyNativeRenderFailed(adRequest, "google ad or view is null")
        }
    }




    //***********************************************  NativeBanner   *************************************************
    final override fun renderPreloadedNativeBanner(
        networkIndex: Int,
        activity: FragmentActivity,
        shimmerLayout: ShimmerFrameLayout,
        builtBanner: FrameLayout,
        bannerContainer: LinearLayout,
        bannerPlacement: View
    ) {
        // Hands out native banner ads from nativeAdList in turn. The selected ad is bound into a
        // small template, which replaces builtBanner's contents, and showPreloadedNativeBanner
        // runs whenever a context exists, even after a list failure. With 3 ads, calls 1 to 3 use
        // indexes 0, 1 and 2. Call 4 finds index 3, resets to 0, uses ad 0, schedules a refresh,
        // and leaves the index at 1.
        Log.d(TAG, "renderPreloadedNativeBanner")
        super.renderPreloadedNativeBanner(
            networkIndex,
            activity,
            shimmerLayout,
            builtBanner,
            bannerContainer,
            bannerPlacement
        )
        val context = this.context
        if (context != null) {
            // The integer resource picks the layout: 2 selects the second small template, and any
            // other value selects the default one.
            val googleAdTemplate =
                if (context.resources.getInteger(R.integer.google_template_used) == 2) R.layout.gnt_small_template_view_2 else R.layout.gnt_small_template_view
            val adView =
                activity.layoutInflater
                    .inflate(googleAdTemplate, null) as NativeAdView
            if (nativeAdList.size > 0) {
                // Wraps around when the index passes the end of the list instead of failing.
                if (nativeBannerIndex < nativeAdList.size) {
                    nativeBannerAd = nativeAdList[nativeBannerIndex] as NativeAd
                } else {
                    nativeBannerIndex = 0
                    nativeBannerAd = nativeAdList[0] as NativeAd
                    // The delay lets the reused first ad show for 2 seconds. The cached ad is then
                    // cleared so isNativeBannerLoaded returns false and preloadNativeBanner can
                    // request a fresh batch.
                    Handler(Looper.getMainLooper()).postDelayed({
                        nativeBannerAd = null
                        preloadNativeBanner(networkIndex, activity)
                    }, 2000L)
                }
                // Increments on both branches, so after a wrap the next call reads index 1.
                nativeBannerIndex++
                if (nativeBannerAd != null) {
                    adView.headlineView = adView.findViewById(R.id.adTitle)
                    adView.bodyView = adView.findViewById(R.id.adDescription)
                    adView.callToActionView = adView.findViewById(R.id.ctaButton)
                    adView.iconView = adView.findViewById(R.id.adMainIcon)
                    (adView.headlineView as TextView).text = nativeBannerAd?.headline
                    (adView.bodyView as TextView).text = nativeBannerAd?.body
                    (adView.callToActionView as Button).text = nativeBannerAd?.callToAction
                    (adView.iconView as ImageView).setImageDrawable(nativeBannerAd?.icon?.drawable)
                    // The ad must be set on the NativeAdView after the asset views are registered,
                    // so the SDK tracks those views.
                    adView.setNativeAd(nativeBannerAd!!)
                    builtBanner.removeAllViews()
                    builtBanner.addView(adView)
                } else {
                    onFailedToRenderPreloadedNativeBanner(
                        networkIndex, activity, bannerPlacement,
                        "native banner google ad is null"
                    )
                }
            } else {
                onFailedToRenderPreloadedNativeBanner(
                    networkIndex, activity, bannerPlacement,
                    "native banner google ad list is empty"
                )
            }
            // Runs after the success path and both list failure paths inside the non-null context
            // branch.
            showPreloadedNativeBanner(shimmerLayout, builtBanner)
        } else {
            onFailedToRenderPreloadedNativeBanner(
                networkIndex, activity, bannerPlacement,
                "context is null"
            )
        }
    }
    /**
     * Requests a batch of native banner ads for rotation. It needs a non-null context, a placement
     * other than "NA", and no loaded or loading banner.
     */
    final override fun preloadNativeBanner(
        networkIndex: Int,
        activity: FragmentActivity?
    ) {
        super.preloadNativeBanner(networkIndex, activity)
        val context = context

        // Unlike loadAppOpen, this method does not fall back to the current activity for the
        // placement lookup.
        if (context == null) {
            notifyNativeBannerLoadFailed(networkIndex, activity, "context is null", 0, "NA")
            Log.e(TAG, "context is null")
        } else {
            val nativeBannerPlacement = f_2.H(
                context, AdHelper.getNetworkAt(networkIndex),
                "NATIVEBANNER"
            )
            if (nativeBannerPlacement.equals("NA", true)) {
                notifyNativeBannerLoadFailed(
                    networkIndex,
                    activity,
                    "placement id null or NA",
                    0,
                    "NA"
                )
            } else if (isNativeBannerLoaded() || nativeBannerLoading) {
                // A cached nativeBannerAd counts as loaded, so the delayed refresh in
                // renderPreloadedNativeBanner clears it before calling this method.
                notifyNativeBannerLoadNotRequired(
                    networkIndex, "Google AdMob Native Banner is already " +
                            "loading or loaded"
                )
            } else {
                Log.d(TAG, "preloadNativeBanner, placementID = $nativeBannerPlacement")
                // Emptied before the new request, so rotation starts over with the new batch.
                nativeAdList.clear()
                val builder = AdLoader.Builder(this.context!!, nativeBannerPlacement)
                builder.forNativeAd(NativeBannerLoadListener(this, networkIndex))
                builder.withAdListener(PreloadNativeBannerListener(this as NetworkInitReporter, networkIndex, activity))
                // Set before build and loadAds; an exception from either leaves the flag true.
                nativeBannerLoading = true
                // Falls back to the current activity when no context is set
                val numberOfAds = this.context?.resources?.getInteger(R.integer.number_of_native_banner_ads)
                    ?: AdHelper.currentActivity?.resources?.getInteger(R.integer.number_of_native_banner_ads)
                val adLoader = builder.build()
                // The batch size comes from the number_of_native_banner_ads integer resource; if
                // neither the context nor the current activity is available, numberOfAds!! throws.
                adLoader.loadAds(
                    createAdRequest("NATIVEBANNER"),
                    numberOfAds!!
                )
            }
        }
    }

    //********************************************  NormalNative  ********************************************************
    final override fun onPreloadNative(adRequest: AdRequest2) {
        // Starts a single native ad load for adRequest, with video muted at start. The request's
        // activity and networkIndex must be non-null, or the !! calls throw.
        Log.d(TAG, "preloadNative")
        super.onPreloadNative(adRequest)
        // Only the flag is checked, not a cached nativeAd, even though the notice says loaded.
        if (nativeLoading) {
            notifyNativeLoadNotRequired(
                adRequest.networkIndex!!,
                "Google AdMob Native is already loading or loaded"
            )
        } else {
            // Unlike the other formats, this placement comes from f_2.D and depends on the
            // request's adType.
            val placementID = f_2.D(
                adRequest.activity!!, adRequest.adType,
                AdHelper.getNetworkAt(adRequest.networkIndex!!)
            )
            if (placementID.equals("NA", true)) {
                Log.d(TAG, "preloadNative > placementId == null")
                notifyNativeLoadFailed(
                    adRequest.networkIndex!!,
                    adRequest.activity,
                    "placement is null or NA",
                    0,
                    "NA"
                )
            } else {
                Log.d(TAG, "preloadNative > placementId = $placementID")
                val builder = AdLoader.Builder(adRequest.activity!!, placementID)
                // The ad callback and the ad listener each receive the same adRequest, with 0 and
                // 1 passed as their last arguments.
                builder.forNativeAd(NativeAdLoadListener(this as NetworkInitReporter, adRequest, 0))
                builder.withAdListener(PreloadNativeListener(this as NetworkInitReporter, adRequest, placementID, 1))
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                try {
                    // Set before build, so the catch below can reset it if building or loading
                    // throws.
                    nativeLoading = true
                    val adLoader = builder.build()
                    adLoader.loadAd(createAdRequest("NATIVE"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    nativeLoading = false
                }
            }
        }
    }

    /**
     * A cached nativeBannerAd counts as loaded, whether or not nativeAdList still holds ads.
     */
    fun isNativeBannerLoaded(): Boolean {
        val isNotLoaded = nativeBannerAd == null
        Log.d(TAG, "isNativeBannerLoaded = " + !isNotLoaded)
        return !isNotLoaded
    }

    /**
     * Inflates a layout by templateId, binds the cached nativeAd's assets into it, and puts it
     * into the request's container in place of any earlier views. A null adRequest or activity
     * throws through the !! operators.
     */
    fun renderNativeAd(adRequest: AdRequest2?) {
        val adLayout: NativeAdView = adRequest?.let {
            // 1002 to 1005 map to specific layouts; any other id, including null, uses
            // small_native_template_1.
            when (it.templateId) {
                1002 -> it.activity!!.layoutInflater
                    .inflate(R.layout.small_native_template_2, null) as NativeAdView

                1003 -> it.activity!!.layoutInflater
                    .inflate(R.layout.medium_native_template_1, null) as NativeAdView

                1004 -> it.activity!!.layoutInflater
                    .inflate(R.layout.medium_native_template_2, null) as NativeAdView

                1005 -> it.activity!!.layoutInflater
                    .inflate(R.layout.medium_native_template_3, null) as NativeAdView

                else -> it.activity!!.layoutInflater
                    .inflate(R.layout.small_native_template_1, null) as NativeAdView
            }
        }!!

        // When isRetryableError returns true, the layout's media_view_container is used as the
        // MediaView and gets the ad's media content.
        val isEligibleForCustomTemplate = isRetryableError(adRequest)
        Log.d(TAG, "render native ad id= " + adRequest?.templateId)

        if (isEligibleForCustomTemplate) {
            adLayout.mediaView = adLayout.findViewById<View>(R.id.media_view_container) as MediaView
        }

        adLayout.headlineView = adLayout.findViewById(R.id.adTitle)
        // Some templates have no description view, so the body is registered only when the view
        // exists.
        if (adLayout.findViewById<View>(R.id.adDescription) != null) {
            adLayout.bodyView = adLayout.findViewById(R.id.adDescription)
        }
        adLayout.callToActionView = adLayout.findViewById(R.id.ctaButton)
        adLayout.iconView = adLayout.findViewById(R.id.adMainIcon)

        (adLayout.headlineView as TextView?)!!.text = nativeAd?.headline
        if (isEligibleForCustomTemplate) {
            adLayout.mediaView!!.mediaContent = nativeAd?.mediaContent
        }
        // A missing body or call to action is made INVISIBLE, which keeps its space in the layout.
        if (nativeAd?.body == null) {
            if (adLayout.bodyView != null) {
                adLayout.bodyView?.visibility = View.INVISIBLE
            }
        } else if (adLayout.bodyView != null) {
            adLayout.bodyView?.visibility = View.VISIBLE
            (adLayout.bodyView as TextView?)!!.text = nativeAd?.body
        }

        if (nativeAd?.callToAction == null) {
            adLayout.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adLayout.callToActionView!!.visibility = View.VISIBLE
            (adLayout.callToActionView as Button?)!!.text = nativeAd?.callToAction
        }

        // A missing icon is made GONE, so the rest of the layout can take its space.
        if (nativeAd?.icon == null) {
            adLayout.iconView!!.visibility = View.GONE
        } else {
            (adLayout.iconView as ImageView?)!!
                .setImageDrawable(nativeAd?.icon!!.drawable)
            adLayout.iconView!!.visibility = View.VISIBLE
        }
        // Binding comes after every asset view is registered and filled, so the SDK tracks the
        // final views.
        nativeAd?.let { adView -> adLayout.setNativeAd(adView) }
        val vc = nativeAd?.mediaContent?.videoController
        if (vc != null) {
            vc.hasVideoContent()
            vc.setVideoLifecycleCallbacks(
                object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }

                    override fun onVideoPause() {
                        super.onVideoPause()
                    }

                    override fun onVideoPlay() {
                        super.onVideoPlay()
                    }
                })
        }

        // The container is cleared first, so a re-render replaces the old ad view instead of
        // adding a second one.
        adRequest?.container?.removeAllViews()
        adRequest?.container?.addView(adLayout)
    }

    /**
     * Sets the SDK request configuration and, when a context is given, starts SDK initialization
     * with a listener that receives the start time.
     */
    override fun initVendorAdHelper(context: Context?, inSandBox: Boolean, networkIndex: Int) {
        Log.d(TAG, "init")
        super.initVendorAdHelper(context, inSandBox, networkIndex)
        Log.d(TAG, "setRequestConfig")
        // The test device ids are applied before initialize, so they also cover requests made
        // right after startup.
        val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(AdHelper.testDeviceIds).build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        // With a null context, only the request configuration is set and initialization is not
        // started.
        if (context != null) {
            AdHelper.logDebug("h", "Google AdMob initializeAdNetwork called.")
            val initStartTimestamp = System.currentTimeMillis()
            MobileAds.initialize(context, InitListener(initStartTimestamp, this as NetworkInitReporter))
        }
        Log.d(TAG, "isInitialized = " + isInitialized)
        AdHelper.logDebug("h", "isInitialized = " + isInitialized)
    }

    /**
     * Reads the companion flag, so every subclass instance reports the same initialization state.
     */
    final override fun isInitialized(): Boolean = Companion.isInitialized

    companion object {
        @JvmField
        val TAG: String = AdMobNetworkBase::class.java.simpleName
        @JvmField
        var isInitialized: Boolean = false

        /**
         * Builds a new AdRequest with builder defaults on each call; type is not passed to the
         * builder.
         */
        @JvmStatic
        fun createAdRequest(type: String): AdRequest {
            return AdRequest.Builder().build()
        }
    }
}
