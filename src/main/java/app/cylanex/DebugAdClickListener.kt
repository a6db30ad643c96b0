/*
 * One click listener that serves many buttons on the debug ad screen, with kind choosing the
 * action. The actions are removing or rendering banner and native-banner ads, preloading native
 * ads, showing an exit dialog, refreshing the info panel and resetting the interstitial timer. It
 * can also render a preloaded native ad in one of five builds, touch NetworkInitReporter or open
 * the Mobile Ads inspector. Most branches delegate to AdHelper, which holds the preloaded ads and
 * shared state such as consentInfo and lastInterShownTime. Preload buttons are meant to be pressed
 * before the matching render buttons.
 */
package app.cylanex

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.support.DispatchCallable
import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import com.applovin.exoplayer2.i.n_2
import com.selrivio.ads_module.R
import com.selrivio.ads_module.ads.DebugAdActivity
import com.google.android.gms.ads.MobileAds
import ads.AdHelper
import ads.ExitDialogClickListener
import ads2.NetworkInitReporter
import utils.StringUtils
import analytics.AnalyticsTracker

class DebugAdClickListener(private val activity: DebugAdActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // Both lookups use !!, so the click throws if the layout lacks either id.
                val nativeBannerContainer = activity.findViewById<View>(R.id.rootAdViewNativeBanner)!!
                val adContainer = nativeBannerContainer.findViewById<LinearLayout>(R.id.banner_container)!!
                // Clears whatever is shown in the native banner container, undoing kind 13.
                adContainer.removeAllViews()
            }
            1 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // Renders preloaded banner slot 0 into rootAdView; kind 2 clears that container
                // again.
                AdHelper.renderPreloadedBanner(
                    0,
                    activity,
                    activity.findViewById(R.id.rootAdView),
                    true
                )
            }
            2 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                val bannerContainer = activity.findViewById<View>(R.id.rootAdView)!!
                val adContainer = bannerContainer.findViewById<LinearLayout>(R.id.banner_container)!!
                adContainer.removeAllViews()
            }
            3 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // Preloads native slot 0, which kinds 7 to 11 then render.
                AdHelper.preloadNative(
                    0,
                    activity,
                    false
                )
            }
            4 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // This callback is handed to the dialog's disconnect button below.
                val callback = DispatchCallable(activity, 3)
                AdHelper.logDebug("h", "showExitDialog")
                
                // The show event is logged with the activity name before the dialog is built.
                val params = StringUtils.createMap("activity", "DebugAdActivity")
                AnalyticsTracker.getInstance()?.logEvent("event_app_exit_dialog_show", params)
                
                val alertBuilder = AlertBuilder(activity)
                val dialogView = activity.layoutInflater.inflate(R.layout.exit_dialog, null)
                alertBuilder.setView(dialogView)
                val dialog = alertBuilder.create()
                // The dialog is stored in AdHelper.consentInfo, and the button lookups below go
                // through that field.
                AdHelper.consentInfo = dialog
                
                if (dialog != null) {
                    dialog.show()
                    
                    // Views set through setView can be found only after show(), which is why the
                    // lookups come after it.
                    val disconnectBtn = AdHelper.consentInfo!!.findViewById<View>(R.id.btn_disconnect)!!
                    // Disconnect runs ActionClickListener kind 1 with the callback, while cancel
                    // uses ExitDialogClickListener.
                    disconnectBtn.setOnClickListener(
                        ActionClickListener(
                            1,
                            activity,
                            callback
                        )
                    )
                    
                    val cancelBtn = AdHelper.consentInfo!!.findViewById<View>(R.id.btn_cancel)!!
                    cancelBtn.setOnClickListener(ExitDialogClickListener(activity))
                }
            }
            5 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // Refreshes the debug info shown on the screen.
                activity.populateInfo()
            }
            6 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // Clearing the stored interstitial time to 0 and the label together shows that no
                // interstitial has been recorded.
                AdHelper.lastInterShownTime = 0L
                val lastShownView = activity.findViewById<TextView>(R.id.inter_lastShown)!!
                lastShownView.setText("Inter Last Shown =")
            }
            7 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // Kinds 7 to 11 differ only in the code passed to buildAdView (1001 to 1005); each
                // renders the preloaded native ad into the same nativeSmallAdContainer.
                val adLayout = DebugAdActivity.buildAdView(
                    1001,
                    activity,
                    activity.findViewById<LinearLayout>(R.id.nativeSmallAdContainer)!!
                )
                AdHelper.renderPreloadedNative(adLayout)
            }
            8 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                val adLayout = DebugAdActivity.buildAdView(
                    1002,
                    activity,
                    activity.findViewById<LinearLayout>(R.id.nativeSmallAdContainer)!!
                )
                AdHelper.renderPreloadedNative(adLayout)
            }
            9 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                val adLayout = DebugAdActivity.buildAdView(
                    1003,
                    activity,
                    activity.findViewById<LinearLayout>(R.id.nativeSmallAdContainer)!!
                )
                AdHelper.renderPreloadedNative(adLayout)
            }
            10 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                val adLayout = DebugAdActivity.buildAdView(
                    1004,
                    activity,
                    activity.findViewById<LinearLayout>(R.id.nativeSmallAdContainer)!!
                )
                AdHelper.renderPreloadedNative(adLayout)
            }
            11 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                val adLayout = DebugAdActivity.buildAdView(
                    1005,
                    activity,
                    activity.findViewById<LinearLayout>(R.id.nativeSmallAdContainer)!!
                )
                AdHelper.renderPreloadedNative(adLayout)
            }
            12 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // Preloads native banner slot 0 for kind 13.
                AdHelper.preloadNativeBanner(
                    0,
                    activity
                )
            }
            13 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                val adContainer = activity.findViewById<View>(R.id.rootAdViewNativeBanner)!!
                // Renders preloaded native banner slot 0 into rootAdViewNativeBanner, the
                // container that kind 0 clears.
                AdHelper.renderPreloadedNativeBanner(
                    0,
                    adContainer,
                    activity
                )
            }
            14 -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // Only reads the instance, so the sole effect is whatever obtaining it does.
                NetworkInitReporter.instance
            }
            else -> {
                val defaultLevel = DebugAdActivity.DEFAULT_LEVEL
                // The second argument is the listener the SDK calls when the ad inspector closes.
                MobileAds.openAdInspector(
                    activity,
                    n_2(6)
                )
            }
        }
    }
}
