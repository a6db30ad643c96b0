package app.consent

import ads.AdHelper
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.subscription.BillingManager
import com.applovin.impl.sdk.a0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RedirectCheckJob(private val host: ConsentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        Log.d("ad_help_main", "redirection before delay: ${System.currentTimeMillis()}")
        Log.d(ConsentActivity.TAG, "redirection: ${AdHelper.adsLoaded} && ${!AdHelper.appOpenShown} ")
        // Waits 3000 ms before the checks; the logs around the wait record its real length in
        // timestamps.
        delay(3000)
        Log.d("ad_help_main", "redirection after delay: ${System.currentTimeMillis()}")

        // Both checks always run; the consent check is not skipped for premium users
        if (BillingManager.premium or !isConsentShown(host)) {
            AdHelper.appOpenCallback?.call()
            return
        }

        // Reached only for non-premium users whose consent was shown; the posted work runs on the
        // main thread 16000 ms later.
        Handler(Looper.getMainLooper()).postDelayed(a0_2(2), 16000)
    }
}

/**
 * Whether the consent form has been shown and answered on this device: it leaves its TC string in
 * the app's preferences.
 */
fun isConsentShown(activity: ConsentActivity): Boolean =
    activity.getSharedPreferences(activity.packageName + "_preferences", 0).getString("IABTCF_TCString", null) != null
