package ads

import ads.applovin.AdRequest2
import ads.applovin.AppLovinAdHandler
import ads.vendor.VendorAdHelper
import ads2.NetworkInitReporter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.subscription.BillingManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ump.ConsentInformation
import com.selrivio.ads_module.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

/**
 * The ad module's shared state and its entry points. Every format goes through the networks in
 * [ordering]: a network that cannot serve hands the request to the next index, and past the last
 * network the waiting callback runs, so the screen always goes on. Premium users get no ads.
 */
object AdHelper {
    const val TAG = "ad_help_main"

    @JvmField val instance: AdHelper = this

    @JvmField var initialized = false
    @JvmField var initCompleted = false
    @JvmField var debug = false
    @JvmField var toastEnabled = false
    @JvmField var context: Context? = null
    @JvmField var activity: Activity? = null
    @JvmField var currentActivity: Activity? = null

    /** Network names in the order they are asked, e.g. [APPLOVIN, ADMOB]. */
    @JvmField var ordering: List<String>? = null
    @JvmField var testDeviceIds: List<String> = ArrayList()

    /** What the splash runs once its app-open step is over. */
    @JvmField var appOpenCallback: Callable<*>? = null

    /** What runs once the current full-screen ad is over, or at once when none is shown. */
    @JvmField var interCallback: Callable<*>? = null

    @JvmField var consentForm: ConsentInformation? = null
    @JvmField var consentInfo: Dialog? = null
    @JvmField var adsLoaded = false
    @JvmField var appOpenShown = false
    @JvmField var adsOnResumeEnabled = false
    @JvmField var onboardingFinished = false
    @JvmField var fullScreenShown = false
    @JvmField var renderPending = false
    @JvmField var lastInterShownTime = 0L
    @JvmField var lastAppOpenTime = 0L
    @JvmField var interClickCount = 0

    @JvmStatic
    fun logDebug(tag: String?, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun debugLog(tag: String?, msg: String?) = logDebug(tag, msg)

    @JvmStatic
    fun getNetworkAt(index: Int?): String = index?.let { ordering?.getOrNull(it) } ?: ""

    @JvmStatic
    fun isPremium(): Boolean = BillingManager.isPremium()

    @JvmStatic
    fun isTestLab(context: Context): Boolean =
        "true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")

    private fun networkCount(): Int = ordering?.size ?: 0

    private fun helperAt(index: Int): VendorAdHelper? = when (getNetworkAt(index)) {
        "APPLOVIN" -> AppLovinAdHandler
        "ADMOB" -> NetworkInitReporter.instance
        else -> null
    }

    private fun adsEnabled(): Boolean {
        val res = (currentActivity ?: context)?.resources ?: return true
        return res.getBoolean(R.bool.ads_enabled)
    }

    /** Starts the loads once a network is ready and the user may be shown ads. */
    @JvmStatic
    fun loadAds2() {
        logDebug(TAG, "loadAds")
        if (isPremium() || !adsEnabled()) return
        if (consentForm?.canRequestAds() == false) return
        adsLoaded = true
        loadInter(0, "APPOPEN")
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(block = LoadNativeAdsCoroutine(null) as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun loadAdsAfterInit() {
        if (!adsLoaded) loadAds2()
    }

    /** Hands the splash's callback to the interstitial step: shown over the splash, or run at once. */
    @JvmStatic
    fun showAppOpenSplash() {
        val callback = appOpenCallback ?: return
        appOpenCallback = null
        appOpenShown = true
        showInterOrRunCallback(callback, true, "APPOPEN")
    }

    /**
     * Shows an interstitial when one is ready and allowed, and runs the callback once it is
     * dismissed; otherwise runs the callback at once. Without forceShowInter an interstitial is
     * shown only when inter_interval seconds have passed since the last one.
     */
    @JvmStatic
    fun showInterOrRunCallback(showAdCallback: Callable<*>?, forceShowInter: Boolean, from: String) {
        logDebug(TAG, "showInterOrRunCallback, from = $from")
        interCallback = showAdCallback
        if (isPremium() || !adsEnabled() || fullScreenShown) {
            runInterCallback()
            return
        }
        if (!forceShowInter) {
            val res = (currentActivity ?: context)?.resources
            val interval = (res?.getInteger(R.integer.inter_interval) ?: 0) * 1000L
            if (System.currentTimeMillis() - lastInterShownTime < interval) {
                runInterCallback()
                return
            }
        }
        showInterstitial(0, from)
    }

    @JvmStatic
    fun showAndRun(showAdCallback: Callable<*>?, forceShowInter: Boolean, from: String) =
        showInterOrRunCallback(showAdCallback, forceShowInter, from)

    @JvmStatic
    fun showAdAndRun(showAdCallback: Callable<*>?, forceShowInter: Boolean, from: String) =
        showInterOrRunCallback(showAdCallback, forceShowInter, from)

    @JvmStatic
    fun showInterstitial(index: Int, reason: String) {
        if (index >= networkCount()) {
            runInterCallback()
            return
        }
        val helper = helperAt(index) ?: return showInterstitial(index + 1, reason)
        helper.requestInterShow(index, reason)
    }

    @JvmStatic
    fun showAppOpen(index: Int, reason: String) {
        if (index >= networkCount()) {
            runInterCallback()
            return
        }
        val helper = helperAt(index) ?: return showAppOpen(index + 1, reason)
        helper.requestAppOpenShow(index, reason)
    }

    @JvmStatic
    fun runInterCallback() {
        val callback = interCallback
        interCallback = null
        callback?.call()
        // The callbacks added for a rewarded ad (CallbackRegistry) wait for the same end of the flow.
        val waiting = ArrayList(registry.CallbackRegistry.callbacks)
        registry.CallbackRegistry.callbacks.clear()
        waiting.forEach { (it as? Callable<*>)?.call() }
    }

    @JvmStatic
    fun onFullScreenAdShown() {
        fullScreenShown = true
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(block = LoadInteractionAdCoroutine(null) as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun loadInter(index: Int, reason: String) {
        if (isPremium() || index >= networkCount()) return
        val helper = helperAt(index) ?: return loadInter(index + 1, reason)
        helper.loadInter(index, reason)
    }

    @JvmStatic
    fun loadRewarded(index: Int, placement: String) {
        if (isPremium() || index >= networkCount()) return
        val activity = currentActivity ?: return
        if (getNetworkAt(index) != "APPLOVIN") return loadRewarded(index + 1, placement)
        val rewardedAd = com.applovin.mediation.ads.MaxRewardedAd.getInstance(
            io.grpc.f_2.H(activity, getNetworkAt(index), "REWARDED"), activity
        )
        rewardedAd.setListener(ads.applovin.RewardedAdListener(index, placement))
        AppLovinAdHandler.rewardedAd = rewardedAd
        rewardedAd.loadAd()
    }

    @JvmStatic
    fun loadRewardedWithDelay() {
        val res = (currentActivity ?: context)?.resources ?: return
        Handler(Looper.getMainLooper()).postDelayed(
            { loadRewarded(0, "REWARDED") },
            res.getInteger(R.integer.native_load_delay) * 1000L
        )
    }

    /** Shows a ready rewarded ad; without one the waiting callback runs at once. */
    @JvmStatic
    @JvmOverloads
    fun showRewarded(index: Int, reason: String = "") {
        logDebug(TAG, "showRewarded, reason = $reason")
        if (!isPremium() && AppLovinAdHandler.rewardedAd?.isReady == true) {
            AppLovinAdHandler.isAdHelperReady(index)
        } else {
            runInterCallback()
        }
    }

    @JvmStatic
    fun loadBanner(index: Int, container: View?, activity: FragmentActivity?) {
        container ?: return
        val shimmer = container.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
        val helper = if (isPremium() || index >= networkCount()) null else helperAt(index)
        if (helper == null) {
            if (index < networkCount() && !isPremium()) return loadBanner(index + 1, container, activity)
            shimmer?.stopShimmer()
            shimmer?.visibility = View.GONE
            container.visibility = View.GONE
            return
        }
        helper.loadBanner(index, container, container.findViewById(R.id.banner_container), activity, shimmer)
    }

    /** Fills the banner slot [container] of [activity], or hides it when no network serves one. */
    @JvmStatic
    fun renderPreloadedBanner(index: Int, activity: FragmentActivity, container: View?, isRetry: Boolean) {
        container ?: return
        if (isPremium() || !adsEnabled() || index >= networkCount()) {
            container.visibility = View.GONE
            return
        }
        val helper = helperAt(index) ?: return renderPreloadedBanner(index + 1, activity, container, true)
        container.visibility = View.VISIBLE
        helper.renderPreloadedBanner(
            index, activity, container.findViewById(R.id.shimmer_container),
            container.findViewById<FrameLayout>(R.id.native_ad_view),
            container.findViewById<LinearLayout>(R.id.banner_container), container
        )
    }

    @JvmStatic
    fun preloadNative(index: Int, activity: FragmentActivity?, isRetry: Boolean) {
        if (isPremium() || activity == null || index >= networkCount()) return
        if (isRetry) {
            Handler(Looper.getMainLooper()).postDelayed(
                { preloadNative(index, activity, false) },
                activity.resources.getInteger(R.integer.native_load_delay) * 1000L
            )
            return
        }
        val helper = helperAt(index) ?: return preloadNative(index + 1, activity, false)
        helper.onPreloadNative(AdRequest2(1001, 1000, index, activity, null))
    }

    /**
     * Shows the preloaded native ad in the request's container, or goes on down the networks; with
     * no ordering yet (the splash sets it; a screen restored without it) the container is hidden.
     */
    @JvmStatic
    fun renderPreloadedNative(adRequest: AdRequest2) {
        if (isPremium() || !adsEnabled() || ordering == null) {
            adRequest.container?.visibility = View.GONE
            return
        }
        val index = adRequest.networkIndex ?: 0
        val helper = if (index < networkCount()) helperAt(index) else null
        if (helper == null) {
            VendorAdHelper.notifyNativeRenderFailed(adRequest, "no network at $index")
            return
        }
        helper.renderPreloadedNative(adRequest)
    }

    /** Shows the placeholder shimmer while a native ad is being fetched for the request. */
    @JvmStatic
    fun prepareNativeShimmer(adRequest: AdRequest2?) {
        val shimmer = adRequest?.shimmerLayout ?: return
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()
    }

    @JvmStatic
    fun preloadNativeBanner(index: Int, activity: FragmentActivity?) {
        if (isPremium() || index >= networkCount()) return
        val helper = helperAt(index) ?: return preloadNativeBanner(index + 1, activity)
        helper.preloadNativeBanner(index, activity)
    }

    @JvmStatic
    fun renderPreloadedNativeBanner(index: Int, container: View?, activity: FragmentActivity) {
        container ?: return
        if (isPremium() || index >= networkCount()) {
            container.visibility = View.GONE
            return
        }
        val helper = helperAt(index) ?: return renderPreloadedNativeBanner(index + 1, container, activity)
        helper.renderPreloadedNativeBanner(
            index, activity, container.findViewById<ShimmerFrameLayout>(R.id.shimmer_container),
            container.findViewById<FrameLayout>(R.id.native_ad_view), container.findViewById<LinearLayout>(R.id.banner_container), container
        )
    }
}
