// Stand-in for the paywall SDK (not served): its Google Play store, over this build's Play Billing client stand-in (b4.d_2): it reads the plans' prices, hands a purchase to the billing flow and reports how it ended; it grants nothing itself.
package io.fenteno.google

import android.app.Activity
import android.content.Context
import b4.d_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import io.fenteno.billing.Store
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.State
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleStore : Store, PurchasesUpdatedListener {
    private var client: BillingClient? = null

    /** The plan whose purchase flow is open. */
    var pendingPlan: PLYPlan? = null

    override fun connect(context: Context) {
        if (client != null) return
        val billingClient = d_2(context.applicationContext, this)
        client = billingClient
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    PLYStoreManager.updateState(State.Setup)
                    loadStoreProducts {}
                } else {
                    PLYStoreManager.updateState(State.NotAvailable)
                }
            }

            override fun onBillingServiceDisconnected() {
                PLYStoreManager.updateState(State.Disconnected)
            }
        })
    }

    /** Asks the store for the details of every plan's product. */
    fun loadStoreProducts(done: () -> Unit) {
        val billingClient = client
        val skus = PLYManager.plans().mapNotNull { it.store_product_id }.distinct()
        if (billingClient == null || skus.isEmpty()) {
            done()
            return
        }
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(skus).build()
        billingClient.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                PLYProductsManager.setStoreProducts(details)
            } else {
                PLYLogger.w("Store products not loaded: ${result.debugMessage}")
            }
            done()
        }
    }

    suspend fun refreshStoreProducts() = suspendCancellableCoroutine { continuation ->
        loadStoreProducts { if (continuation.isActive) continuation.resume(Unit) }
    }

    override fun purchase(activity: Activity, plan: PLYPlan) {
        val details = PLYProductsManager.storeProduct(plan.store_product_id)
        val billingClient = client
        if (details == null || billingClient == null) {
            PLYStoreManager.updateState(State.PurchaseFailed(PLYError.StoreProductNotAvailable))
            return
        }
        pendingPlan = plan
        val result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            pendingPlan = null
            PLYStoreManager.updateState(State.PurchaseFailed(PLYError.Application(result.debugMessage)))
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val plan = pendingPlan
        pendingPlan = null
        PLYStoreManager.updateState(
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK ->
                    if (purchases.isNullOrEmpty()) State.Error(null) else State.PurchaseComplete(plan)
                BillingClient.BillingResponseCode.USER_CANCELED -> State.Error(PLYError.PaymentCancelled)
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> State.AlreadyPurchased(plan)
                else -> State.PurchaseFailed(PLYError.Application(result.debugMessage))
            }
        )
    }

    /** A plan counts as restored when the store holds a purchase of its product. */
    override fun restore(isSilent: Boolean) {
        val billingClient = client
        if (billingClient == null) {
            PLYStoreManager.updateState(State.RestorationFailed(PLYError.CloudServiceNetworkConnectionFailed, isSilent))
            return
        }
        PLYStoreManager.updateState(State.RestorePurchases(isSilent))
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                PLYStoreManager.updateState(State.RestorationFailed(PLYError.Application(result.debugMessage), isSilent))
                return@queryPurchasesAsync
            }
            val owned = purchases.flatMap { it.skus }
            val plan = PLYManager.plans().firstOrNull { it.store_product_id in owned }
            PLYStoreManager.updateState(
                if (plan != null) State.RestorationComplete(plan, isSilent) else State.RestorationNoProducts(isSilent)
            )
        }
    }
}
