/*
 * Tracks activity and whole-process lifecycle to decide when an ad may run on app resume through
 * AdHelper. Each resumed activity becomes AdHelper.currentActivity and turns resume ads off while
 * a CommonSplashActivity is on top. When the process comes back to the foreground,
 * AdHelper.showInterOrRunCallback is called only if three resource flags and two AdHelper flags
 * are all true. onCreate also publishes the static instance, registers itself for activity
 * callbacks, starts analytics once, and installs a crash handler that is given the previous
 * default handler. appStateProvider has to be set before onCreate reaches its last step.
 */
package com.selrivio.ads_module

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.b1_2
import analytics.AnalyticsTracker
import androidx.multidex.MultiDexApplication
import app.billing.FunctionObserver
import app.crash.CrashReportHandler
import injector.Injector
import app.warmup.TaskDispatcher
import ads.AdHelper

open class CommonsMultiDexApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    // Whether the app is in the foreground; set on resume and cleared on pause.
    var inForeground = true
    /**
     * Must be non-null by the end of onCreate; the !! there throws NullPointerException if it is
     * null, and so does a null state().
     */
    var appStateProvider: Injector? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("CommonsMultiDexApplication", "onActivityCreated, activity class =${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("CommonsMultiDexApplication", "onActivityDestroyed, class = ${activity.javaClass.simpleName}")
        // Destroying an activity whose simple class name is FormatDashboardActivity, in any letter
        // case, clears AdHelper.appOpenShown, which the process onResume check requires to be
        // true.
        if (activity.javaClass.simpleName.equals("FormatDashboardActivity", ignoreCase = true)){
            AdHelper.appOpenShown = false
        }
        // A null ordering is treated as an empty list.
        val orderList = AdHelper.ordering ?: listOf<String>()
        if (orderList.contains("IRONSRC")){
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("CommonsMultiDexApplication", "onActivityPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("CommonsMultiDexApplication", "onActivityResumed, class = ${activity.javaClass.simpleName}")

        // Resume ads are off while CommonSplashActivity or any subclass is the resumed activity,
        // and on again as soon as any other activity resumes.
        AdHelper.adsOnResumeEnabled = activity !is CommonSplashActivity

        AdHelper.currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("CommonsMultiDexApplication", "onActivityStarted")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("CommonsMultiDexApplication", "onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onCreate() {
        Log.d("CommonsMultiDexApplication", "onCreate")
        super.onCreate()

        // Set before anything else in onCreate so that code reading the companion field afterwards
        // finds this object.
        instance = this
        registerActivityLifecycleCallbacks(this)

        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("darkMode", false)

        // ProcessLifecycleOwner reports the app as a whole, so these callbacks fire when the whole
        // app enters or leaves the foreground, not on every switch between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                Log.d("CommonsMultiDexApplication", "onCreate")
            }

            override fun onStart(owner: LifecycleOwner) {
                Log.d("CommonsMultiDexApplication", "onStart")
            }

            override fun onResume(owner: LifecycleOwner) {
                Log.d("CommonsMultiDexApplication", "onResume")
                inForeground = true

                Log.d("CommonsMultiDexApplication", "AdHelpMain.ADS_ON_RESUME_ENABLED :${AdHelper.adsOnResumeEnabled}")

                val areAdsEnabled = resources.getBoolean(R.bool.ads_enabled)
                val arePlayServicesEnabled = resources.getBoolean(R.bool.play_services_enabled)
                val isAppOpenOnResumeEnabled = resources.getBoolean(R.bool.ad_on_app_resume)

                // All five must hold. For example, if CommonSplashActivity was the last resumed
                // activity, adsOnResumeEnabled is false and only the else log runs.
                if (areAdsEnabled && arePlayServicesEnabled && isAppOpenOnResumeEnabled && AdHelper.adsOnResumeEnabled && AdHelper.appOpenShown){
                    AdHelper.logDebug("CommonsMultiDexApplication", "showAppOpen -  showInterstitial CommonsMultiDexApplication onResume")
                    AdHelper.showInterOrRunCallback(
                        showAdCallback = TaskDispatcher(0),
                        forceShowInter = false,
                        from = "APPONRESUME"
                    )
                } else {
                    Log.d("CommonsMultiDexApplication", "onResume, but app has ads disabled")
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("CommonsMultiDexApplication", "onPause")
                inForeground = false
            }

            override fun onStop(owner: LifecycleOwner) {}

            override fun onDestroy(owner: LifecycleOwner) {}
        })

        // Analytics is initialised only when no instance exists yet, so it is never set up twice.
        if (AnalyticsTracker.instance == null) {
            AnalyticsTracker.init(this)
        }
        // The current default handler is read before it is replaced and is passed to
        // CrashReportHandler together with the base context.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        val baseContext = baseContext
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(baseContext, defaultUncaughtExceptionHandler))

        appStateProvider!!.state()!!.f(FunctionObserver(b1_2.f, 2))
    }

    companion object {
        /**
         * Exposed to Java as a plain static field; it stays null until onCreate runs.
         */
        @JvmField
        var instance: CommonsMultiDexApplication? = null
    }
}
