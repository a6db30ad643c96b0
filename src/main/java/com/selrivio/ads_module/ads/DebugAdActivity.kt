/*
 * Provides a debug screen for loading, showing and inspecting ads per network. onCreate starts
 * Mobile Ads initialisation, builds the info panel with populateInfo, and then binds each load,
 * show and hide button to a listener instance built with its own integer argument. populateInfo
 * rebuilds ordering_container from scratch: first a grey block of config values and the age of the
 * last config fetch, then one inflated block for each network in AdHelper.ordering. Each network
 * block shows init state, API key, ad unit texts, green readiness icons, inter timings and the
 * time since the last inter. addNetworkControls adds test buttons to a network block, and the
 * companion's buildAdView creates an AdRequest2 for a given container.
 */
package com.selrivio.ads_module.ads

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.h1_2
import app.click.ClickListenerWrapper
import analytics.Analytics
import app.cylanex.ActionClickListener
import app.cylanex.AdInitListener
import app.cylanex.ClickHandler
import app.cylanex.DebugAdClickListener
import app.crash.SkuDetailsStore
import app.dispatch4.SwitchFunction
import app.subscription.BaseActivity
import ads.AdHelper
import ads2.AdMobNetworkBase
import ads2.NetworkInitReporter
import ads.applovin.AdRequest2
import ads.applovin.AppLovinAdHandler
import com.selrivio.ads_module.R
import com.google.android.gms.ads.MobileAds
import io.grpc.f_2
import java.util.ArrayList
import kotlin.math.floor

class DebugAdActivity : BaseActivity(1) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_debug_ads)

        // MobileAds.initialize returns before initialisation completes, so the ADMOB status that
        // populateInfo reads right after this call may still show the earlier state.
        MobileAds.initialize(this, AdInitListener())

        populateInfo()

        // ClickHandler and DebugAdClickListener both use overlapping numbers (0, 1 and more), so a
        // binding is identified by the class and the number together. For example, ClickHandler(0)
        // is on load_banner while DebugAdClickListener(this, 0) is on hide_native_banner.
        findViewById<View>(R.id.show_rewarded)!!.setOnClickListener(ClickHandler(2))

        val bannerToShow = findViewById<View>(R.id.show_inter)!!
        // show_inter is the only button wrapped in ClickListenerWrapper; the button view itself
        // goes into h1_2 together with a SwitchFunction bound to this activity.
        bannerToShow.setOnClickListener(ClickListenerWrapper(true, true, h1_2(5, SwitchFunction(this, 4), bannerToShow)))

        findViewById<View>(R.id.show_app_open)!!.setOnClickListener(ClickHandler(3))
        findViewById<View>(R.id.show_app_open_intent)!!.setOnClickListener(ClickHandler(4))

        findViewById<View>(R.id.load_app_open_intent)!!.setOnClickListener(ClickHandler(5))
        findViewById<View>(R.id.load_rewarded)!!.setOnClickListener(ClickHandler(6))
        findViewById<View>(R.id.load_inter)!!.setOnClickListener(ClickHandler(7))
        findViewById<View>(R.id.load_app_open)!!.setOnClickListener(ClickHandler(8))

        findViewById<View>(R.id.load_native_banner)!!.setOnClickListener(DebugAdClickListener(this, 12))
        findViewById<View>(R.id.show_native_banner)!!.setOnClickListener(DebugAdClickListener(this, 13))
        findViewById<View>(R.id.hide_native_banner)!!.setOnClickListener(DebugAdClickListener(this, 0))
        findViewById<View>(R.id.load_banner)!!.setOnClickListener(ClickHandler(0))
        findViewById<View>(R.id.show_banner)!!.setOnClickListener(DebugAdClickListener(this, 1))
        findViewById<View>(R.id.hide_banner)!!.setOnClickListener(DebugAdClickListener(this, 2))
        findViewById<View>(R.id.load_native)!!.setOnClickListener(DebugAdClickListener(this, 3))
        findViewById<View>(R.id.show_native)!!.setOnClickListener(ClickHandler(1))
        findViewById<View>(R.id.show_exit_dialog)!!.setOnClickListener(DebugAdClickListener(this, 4))
        findViewById<View>(R.id.refresh_values)!!.setOnClickListener(DebugAdClickListener(this, 5))
        findViewById<View>(R.id.clearValues)!!.setOnClickListener(DebugAdClickListener(this, 6))
        (findViewById<View>(R.id.showSmallNative)!! as Button).setOnClickListener(DebugAdClickListener(this, 7))
        (findViewById<View>(R.id.showSmallNative2)!! as Button).setOnClickListener(DebugAdClickListener(this, 8))
        (findViewById<View>(R.id.showMediumNative1)!! as Button).setOnClickListener(DebugAdClickListener(this, 9))
        (findViewById<View>(R.id.showMediumNative2)!! as Button).setOnClickListener(DebugAdClickListener(this, 10))
        (findViewById<View>(R.id.showMediumExit)!! as Button).setOnClickListener(DebugAdClickListener(this, 11))
    }

    override fun onDestroy() {
        // The consent dialog is dismissed only when it exists and is showing; any exception is
        // swallowed so that super.onDestroy still runs.
        try {
            AdHelper.also { ads ->
                if (ads.consentInfo != null && ads.consentInfo!!.isShowing) {
                    ads.consentInfo!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }

        Log.d("DebugAdActivity", "on destory")
        super.onDestroy()
    }

    /**
     * Every network block gets a Mediation Test button; any network other than "APPLOVIN" also
     * gets Open Ad Inspector and then Check Init Status before it. So ADMOB shows three buttons in
     * that order and APPLOVIN shows one. parentLayout must be non-null and contain
     * controls_container, or the !! calls throw.
     */
    fun addNetworkControls(parentLayout: LinearLayout?, network: String) {
        val mediationTest = Button(this)
        mediationTest.text = "Mediation Test"
        // The network name is passed to the listener, so each Mediation Test button is bound to
        // the network of its own block.
        mediationTest.setOnClickListener(ActionClickListener(0, network, this))
        if (network != "APPLOVIN") {
            val statusCheck = Button(this)
            statusCheck.text = "Check Init Status"
            statusCheck.setOnClickListener(DebugAdClickListener(this, 14))

            val debugger = Button(this)
            debugger.text = "Open Ad Inspector"
            debugger.setOnClickListener(DebugAdClickListener(this, 15))
            (parentLayout!!.findViewById<View>(R.id.controls_container)!! as LinearLayout).addView(debugger)
            (
                parentLayout.findViewById<View>(R.id.controls_container)!! as LinearLayout
                ).addView(statusCheck)
        }
        (parentLayout!!.findViewById<View>(R.id.controls_container)!! as LinearLayout).addView(mediationTest)
    }

    // Shows the remote config values and the ad status of each network.
    fun populateInfo() {
        Log.d("DebugAdActivity", "populateInfo")
        val layout = findViewById<View>(R.id.ordering_container)!! as LinearLayout
        // Clearing first means a repeated call replaces the blocks instead of adding duplicates.
        layout.removeAllViews()

        SkuDetailsStore()
        // These params are shared by the config block and every network block, with 20 px top and
        // bottom margins.
        val adParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        adParams.setMargins(0, 20, 0, 20)

        val remoteConfigInfo = TextView(this)
        // The default of -1 stands for a missing timestamp; only a positive value produces an age
        // line.
        val lastFetched = Analytics.sharedPrefs().getLong("ad_conf_last_fetched", -1)
        var fetchedAgo = ""
        if (lastFetched > 0) {
            // diff is in whole seconds. Above 3600 it is shown in whole hours, above 100 in whole
            // minutes, otherwise in seconds. For example, 5000 gives "1h", exactly 3600 gives
            // "60m", 150 gives "2m" and 100 gives "100s".
            val diff = (System.currentTimeMillis() - lastFetched) / 1000
            fetchedAgo = if (diff > 3600) {
                "${floor((diff / 3600).toDouble()).toLong()}h"
            } else if (diff > 100) {
                "${floor((diff / 60).toDouble()).toLong()}m"
            } else {
                "${diff}s"
            }
        }

        var remote = "REMOTE CONFIG\n"
        if (fetchedAgo.isNotEmpty()) remote += "Last fetched = $fetchedAgo ago\n"
        remote += ("""
            
            Ads Enabled = ${resources.getBoolean(R.bool.ads_enabled)}
            """).trimIndent()


        /* remote += ("""
            
            Is test lab = ${AdHelper.isTestLab(this)}
            """).trimIndent() */
        remote += "\n" + ("""
            
            Remote conf enabled = ${resources.getBoolean(R.bool.ads_remote_config_enabled)}
            """).trimIndent()

        // The spaces after each newline here and below are kept and show as indentation in the
        // TextView.
        remote += "\n   "
        remote += (""" 
            App Open Enabled = ${resources.getBoolean(R.bool.app_open_enabled)}
            """).trimIndent()

        remote += "\n        AppOpen inter difference = ${resources.getInteger(R.integer.app_open_inter_difference)}"
        remote += "\n clicks to show inter ${AdHelper.interClickCount}"
        remoteConfigInfo.text = remote
        remoteConfigInfo.setPadding(5, 5, 5, 5)
        val grey = resources.getColor(R.color.grey)
        remoteConfigInfo.setBackgroundColor(grey)
        layout.addView(remoteConfigInfo, adParams)
        // With no network ordering, only the config block is shown and the method returns here.
        val adNetworks = AdHelper.ordering ?: return
        for (adNetwork in adNetworks) {
            Log.d("DebugAdActivity", "network = $adNetwork")
            val networkInfoLayout = layoutInflater.inflate(
                R.layout.ad_network_info_block,
                null
            ) as LinearLayout
            val statusText = networkInfoLayout.findViewById<TextView>(R.id.network_status)!!
            // These defaults remain for any network name other than "ADMOB" or "APPLOVIN". Such a
            // block shows no inter timings, no green readiness icons and no text from this method
            // in statusText.
            var interTimes: MutableList<Long> = ArrayList<Long>()
            (networkInfoLayout.findViewById<View>(R.id.network_name_info)!! as TextView).text = adNetwork
            var interAdStatus = false
            var appOpenAdStatus = false
            var nativeAdStatus = false
            var nativeBannerAdStatus = false
            when (adNetwork) {
                "ADMOB" -> {
                    addNetworkControls(networkInfoLayout, adNetwork)
                    val networkInitReporter = NetworkInitReporter.instance
                    interTimes = networkInitReporter.loadInterTimings(adNetwork) as MutableList<Long>
                    val admobId = resources.getString(R.string.admob_app_id)
                    val appIdText = ("""
                        
                        APP ID = $admobId
                        """).trimIndent()
                    networkInfoLayout.setBackgroundColor(resources.getColor(R.color.red))
                    // For ADMOB, the inter, app-open and native units count as ready when the
                    // reporter holds a non-null ad; the native banner uses isNativeBannerLoaded()
                    // instead.
                    interAdStatus = networkInitReporter.interstitialAd != null
                    appOpenAdStatus = networkInitReporter.appOpenAd != null
                    nativeAdStatus = networkInitReporter.nativeAd != null
                    nativeBannerAdStatus = networkInitReporter.isNativeBannerLoaded()
                    // Shows the SDK init flag, followed by the configured app ID.
                    statusText.text = "initialized = ${AdMobNetworkBase.isInitialized}\n$appIdText"
                }
                "APPLOVIN" -> {
                    addNetworkControls(networkInfoLayout, adNetwork)
                    interTimes = NetworkInitReporter.instance.loadInterTimings(adNetwork) as MutableList<Long>
                    // For APPLOVIN, inter and app-open readiness comes from isReady(), and a null
                    // ad counts as not ready. Native and native banner count as ready whenever
                    // their object is non-null.
                    AppLovinAdHandler.interstitialAd.also { inter ->
                        interAdStatus = inter?.isReady() ?: false
                    }
                    AppLovinAdHandler.appOpenAd.also { appOpen ->
                        appOpenAdStatus = appOpen?.isReady() ?: false
                    }
                    AppLovinAdHandler.nativeAd.also { native ->
                        nativeAdStatus = native != null
                    }
                    AppLovinAdHandler.nativeBannerAd.also { nativeBanner ->
                        nativeBannerAdStatus = nativeBanner != null
                    }
                    statusText.text = "initialized = ${AppLovinAdHandler.sdkInitialized}"
                }
            }
            val networkKeyText = networkInfoLayout.findViewById<TextView>(R.id.network_api_key)!!

            SkuDetailsStore()
            // The preference key is built from the network name, for example "ADMOB_api_key".
            val apiKey = Analytics.sharedPrefs().getString("${adNetwork}_api_key", "")
            networkKeyText.text = "API KEY = $apiKey"
            (networkInfoLayout.findViewById<View>(R.id.inter_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.H(this, adNetwork, "INTER")
            // Only ready units get their status icon tinted green; for a unit that is not ready,
            // the icon keeps whatever tint the layout gives it.
            if (interAdStatus) {
                (networkInfoLayout.findViewById<View>(R.id.unit_status)!! as ImageView).setColorFilter(resources.getColor(R.color.green_btn))
            }
            (networkInfoLayout.findViewById<View>(R.id.app_open_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.H(this, adNetwork, "APPOPEN")
            if (appOpenAdStatus) {
                (networkInfoLayout.findViewById<View>(R.id.app_open_ad_unit)!!
                    .findViewById<View>(R.id.unit_status)!! as ImageView).setColorFilter(resources.getColor(R.color.green_btn))
            }
            (networkInfoLayout.findViewById<View>(R.id.native_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.H(this, adNetwork, "NATIVE")
            if (nativeAdStatus) {
                (networkInfoLayout.findViewById<View>(R.id.native_ad_unit)!!
                    .findViewById<View>(R.id.unit_status)!! as ImageView).setColorFilter(resources.getColor(R.color.green_btn))
            }
            if (nativeBannerAdStatus) {
                (networkInfoLayout.findViewById<View>(R.id.native_banner_ad_unit)!!
                    .findViewById<View>(R.id.unit_status)!! as ImageView).setColorFilter(resources.getColor(R.color.green_btn))
            }
            (networkInfoLayout.findViewById<View>(R.id.native_banner_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.H(this, adNetwork, "NATIVEBANNER")
            (networkInfoLayout.findViewById<View>(R.id.banner_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.H(this, adNetwork, "BANNER")
            (networkInfoLayout.findViewById<View>(R.id.rewarded_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.H(this, adNetwork, "REWARDED")
            (networkInfoLayout.findViewById<View>(R.id.home_banner_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.H(this, adNetwork, "ADTYPE_BANNER_PLACEMENT")
            (networkInfoLayout.findViewById<View>(R.id.app_open_intent_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.H(this, adNetwork, "APPOPENINTENT")
            (networkInfoLayout.findViewById<View>(R.id.native_template_default_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.D(this, 1000, adNetwork)
            (networkInfoLayout.findViewById<View>(R.id.native_template_small_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.D(this, 10001, adNetwork)
            (networkInfoLayout.findViewById<View>(R.id.native_template_medium_ad_unit)!!.findViewById<View>(R.id.unit_text)!! as TextView).text = f_2.D(this, 10002, adNetwork)
            Log.d("DebugAdActivity", "interTimings Size: ${interTimes.size}")
            var interTimingsText = "Inter Timings = "
            // Each entry is the age of a timestamp. Under 100 seconds it is shown in seconds,
            // otherwise in whole minutes, and every entry is followed by a comma. For example,
            // ages of 45 s and 250 s give "45s,4m,".
            for (intTime in interTimes) {
                val elapsedMs = System.currentTimeMillis() - intTime
                val timingDiff = elapsedMs / 1000
                val unit = if (timingDiff < 100) "s" else "m"
                val time = if (timingDiff < 100) timingDiff else floor((timingDiff / 60).toDouble()).toLong()
                interTimingsText += "$time$unit,"
            }

            // The limit duration comes from the preference "<network>_limit_duration" and is 0
            // when that preference is absent; it is appended directly after the last timing.
            val data = ("""
                   
                    Limit duration = ${Analytics.sharedPrefs().getLong("${adNetwork}_limit_duration", 0L)}
                    """).trimIndent()

            interTimingsText += data

            val interTimingsView = networkInfoLayout.findViewById<TextView>(R.id.inter_timings)!!
            interTimingsView.text = interTimingsText
            // The same resource value is shown in every network block.
            val interInterval = resources.getInteger(R.integer.inter_interval)
            networkInfoLayout.findViewById<TextView>(R.id.interInterval)!!.text = "Inter interval = $interInterval"
            var interLastShown = "Inter Last Shown = "
            // A non-positive lastInterShownTime is treated as never shown, and the label is left
            // with no value.
            if (AdHelper.lastInterShownTime <= 0) {
                networkInfoLayout.findViewById<TextView>(R.id.inter_lastShown)!!.text = interLastShown
            } else {
                val past = System.currentTimeMillis() - AdHelper.lastInterShownTime
                val secs = past / 1000
                // Only the seconds within the current minute are shown. For example, 125 seconds
                // ago gives "5 sec", because whole minutes are dropped by the modulo.
                val secsInMinute = secs % 60
                interLastShown += "$secsInMinute sec"
                networkInfoLayout.findViewById<TextView>(R.id.inter_lastShown)!!.text = interLastShown
            }
            layout.addView(networkInfoLayout, adParams)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * The value that buildAdView passes as the level argument of AdRequest2.
         */
        const val DEFAULT_LEVEL = 0

        @JvmStatic
        fun buildAdView(
            adSize: Int,
            debugActivity: DebugAdActivity,
            adContainer: LinearLayout
        ): AdRequest2 {
            val level = DEFAULT_LEVEL
                ?: throw NullPointerException("set level its null")

            return AdRequest2(
                adSize,
                1,
                level,
                debugActivity,
                adContainer
            )
        }
    }
}
