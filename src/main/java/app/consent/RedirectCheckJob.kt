package app.consent

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.subscription.BillingManager
import com.applovin.impl.sdk.a0_2
import kotlinx.coroutines.delay

class RedirectCheckJob(private val host: ConsentActivity) {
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
