/*
 * Serves as a base activity that connects the store billing client to a screen. onCreate
 * initializes BillingManager only for store builds with billing enabled, asks it to update the
 * subscription when it is not ready, and starts two background jobs. onPurchasesUpdated, the
 * PurchasesUpdatedListener callback, either passes purchases to BillingManager.handlePurchases or
 * turns the response code into an analytics event. onResume fetches the Hilt entry point once and
 * caches it, together with its injector, on BillingManager, so later resumes reuse it.
 */
package billing.helper

import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelLazy
import app.subscription.BaseActivity
import app.subscription.BillingManager
import app.subscription.ProductListLoader
import app.subscription.SubsBenefitsUpdater
import com.DalnoVo.viewModel.SubscriptionViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.selrivio.ads_module.R
import dagger.hilt.android.EntryPointAccessors
import di.RetainedComponentEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale

open class BillingEnabledActivity : BaseActivity(), PurchasesUpdatedListener {

    /**
     * Created lazily on first read from this activity's viewModelStore and default factory, so it
     * lives as long as that store. The updateSubsBenefits extension reads this same instance.
     */
    val subscriptionViewModel: SubscriptionViewModel by ViewModelLazy(SubscriptionViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)

        // The two string resources are compared ignoring case. init runs only when they match and
        // BillingManager also reports billing enabled for the app.
        if (resources.getString(R.string.build_for_store).equals(
                resources.getString(R.string.store_play), ignoreCase = true
            )
        ) {
            if (BillingManager.isBillingEnabledForApp(this)) {
                BillingManager.init(this)
            }
        }

        // This check runs whether or not init ran above. When billing is not ready,
        // updateSubscription gets the string "subs" and a tag naming this call site.
        if (!BillingManager.isBillingReady()) {
            BillingManager.updateSubscription(this, "subs", "billing_enabled_oncreate")
        }

        // Each job runs in a new IO scope that is tied to no lifecycle, so destroying the activity
        // does not cancel it. The two jobs also run in no fixed order relative to each other.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = SubsBenefitsUpdater(this, null) as suspend CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = ProductListLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Final, so subclasses cannot change this routing. The first branch needs both OK and a
     * non-null list, so OK with null purchases matches no outer case and falls to the inner else.
     */
    final override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                BillingManager.handlePurchases(this, purchases, false, "subs")
                // System.currentTimeMillis() / 1000 truncates to whole seconds, so 5999 ms logs as
                // 5.
                Log.d(
                    TAG, "onPurchasesUpdated: handlepurchases = called from onpurchase updated subs ${System.currentTimeMillis() / 1000}"
                )
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                // getInstance() can return null, and the safe call then skips the event without
                // error; the same holds for every event below.
                AnalyticsTracker.getInstance()?.logEvent("event_app_user_cancelled_subscription_flow", null)
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Unlike the first branch, purchases may be null here, and the call passes true
                // with "inapp" instead of false with "subs".
                BillingManager.handlePurchases(this, purchases, true, "inapp")
                Log.d(
                    TAG, "onPurchasesUpdated: handlepurchases = called from onpurchase updated inapp ${System.currentTimeMillis() / 1000}"
                )
            }
            else -> {
                // Each remaining code logs its own event, named as the prefix plus the code's name
                // lowercased. For example, SERVICE_TIMEOUT gives
                // event_subs_billing_response_code_service_timeout.
                when {
                    billingResult
                        .responseCode == BillingClient
                        .BillingResponseCode
                        .SERVICE_TIMEOUT -> {
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "SERVICE_TIMEOUT".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                    billingResult
                        .responseCode == BillingClient
                        .BillingResponseCode
                        .FEATURE_NOT_SUPPORTED -> {
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "FEATURE_NOT_SUPPORTED".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                    billingResult
                        .responseCode == BillingClient
                        .BillingResponseCode
                        .SERVICE_DISCONNECTED -> {
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "SERVICE_DISCONNECTED".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                    billingResult
                        .responseCode == BillingClient
                        .BillingResponseCode
                        .SERVICE_UNAVAILABLE -> {
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "SERVICE_UNAVAILABLE".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                    billingResult
                        .responseCode == BillingClient
                        .BillingResponseCode
                        .BILLING_UNAVAILABLE -> {
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "BILLING_UNAVAILABLE".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                    billingResult
                        .responseCode == BillingClient
                        .BillingResponseCode
                        .ITEM_UNAVAILABLE -> {
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "ITEM_UNAVAILABLE".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                    billingResult
                        .responseCode == BillingClient
                        .BillingResponseCode
                        .DEVELOPER_ERROR -> {
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "DEVELOPER_ERROR".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                    billingResult
                        .responseCode == BillingClient
                        .BillingResponseCode
                        .ERROR -> {
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "ERROR".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                    billingResult
                        .responseCode == BillingClient
                        .BillingResponseCode
                        .ITEM_NOT_OWNED -> {
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "ITEM_NOT_OWNED".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                    else -> {
                        // Any code not listed above ends here, including OK with a null purchase
                        // list, and logs event_subs_billing_response_code_default.
                        AnalyticsTracker.getInstance()?.logEvent(
                            "event_subs_billing_response_code_" + "DEFAULT".lowercase(Locale.getDefault()),
                            null
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An exception from the entry-point fetch, the injector or languageList is caught here.
        // Resume still completes, and the failure only becomes an analytics event.
        try {
            // The entry point is fetched once and cached on BillingManager. dalnoVo is
            // assigned only on that first fetch, not on later resumes.
            val entryPoint = if (BillingManager.configHolder == null) {
                BillingManager.configHolder = EntryPointAccessors
                    .fromActivity(this, RetainedComponentEntryPoint::class.java)
                // If injector() throws, configHolder stays set from the line above. Later resumes
                // then take the cached branch and never retry this assignment.
                BillingManager.dalnoVo = BillingManager.configHolder!!.injector()
                BillingManager.configHolder!!
            } else BillingManager.configHolder!!

            // Called on every resume, whether the entry point was cached or not; its return value
            // is not kept.
            entryPoint.languageList()

        } catch (e: Exception) {
            run {
                // The event carries one entry: the activity's class name relative to the app
                // package, naming the screen that failed.
                val map = HashMap<String, String>()
                map["activity"] = this.localClassName

                AnalyticsTracker.getInstance()?.logEvent("event_app_billing_injection_crash", map)
            }
        }
    }

    /**
     * Open hook whose base version only logs; nothing in this class calls it.
     */
    open fun onSKUDetailsAvailable() {
        Log.d(TAG, "onSKUDetailsAvailable")
    }

    /**
     * Hook for subclasses once the store reports no subscription; the base version only logs.
     */
    open fun onPremiumRemoved() {
        Log.d(TAG, "onPremiumRemoved")
    }

    var pendingSKU: String? = null

    open fun purchase() {
        TODO("Not yet implemented")
    }

    companion object {
        const val TAG = "BillingEnabledActivity"

        /** How many store requests a screen makes at most; only logged. */
        @JvmField
        var REQUEST_COUNT = 0
    }
}
