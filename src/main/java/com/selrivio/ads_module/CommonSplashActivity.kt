/*
 * Sets up the splash screen on top of ConsentActivity: it installs the app-open callback, starts
 * two background jobs, and loads the ad configuration once. onCreate stores createCallable()'s
 * result in AdHelper before calling the superclass onCreate, so the callback is already in place
 * while that runs. loadAdConfig is guarded by isInitialized, so later calls neither re-read the
 * language code nor refresh billing again.
 */
package com.selrivio.ads_module

import android.os.Bundle
import android.util.Log
import app.consent.ConsentActivity
import app.subscription.BillingManager
import app.subscription.BillingResumeSync
import app.ui5.ActivityCallback
import app.warmup.WarmupCoroutine
import ads.AdHelper
import com.pelteno.recover.deleted.messages.ActivityRetainedComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

open class CommonSplashActivity : ConsentActivity() {

    /**
     * Guard for loadAdConfig; this class only ever sets it to true and never resets it.
     */
    var isInitialized = false

    init {
        addOnContextAvailableListener(ActivityCallback(this, 4))
    }

    /**
     * Subclass hook whose result becomes AdHelper.appOpenCallback in onCreate; the default null
     * leaves no callback set.
     */
    open fun createCallable(): Callable<*>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "isPremium= ${BillingManager.isPremium()}")

        AdHelper.appOpenCallback = createCallable()
        super.onCreate(savedInstanceState)
        // Each job runs in a fresh CoroutineScope on Dispatchers.IO that is not tied to this
        // activity's lifecycle, so it keeps running after the activity finishes.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = WarmupCoroutine(null) as suspend CoroutineScope.() -> Unit)

        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = BillingResumeSync(this@CommonSplashActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    // Runs only once: takes the language code from the app component.
    final override fun loadAdConfig() {
        if (!isInitialized) {
            isInitialized = true
            // generatedComponent() must return an ActivityRetainedComponentImpl, or this cast
            // throws ClassCastException.
            val activityRetainedComponent = generatedComponent() as ActivityRetainedComponentImpl
            val applicationComponent = activityRetainedComponent.applicationComponent
            languageCode = applicationComponent.languageCodeProvider.get() as String
            BillingManager.refresh()
        }
    }
}
