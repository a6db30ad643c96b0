// Stand-in for the paywall SDK (not served; no backend): its configuration, what it stores of the user (products, subscriptions) and the hand-over of purchases and restorations to the store.
package io.fenteno.managers

import android.app.Activity
import android.content.Context
import coil.ImageLoader
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYSubscriptionData

object PLYManager {

    class Storage {
        /** The app's id of the signed-in user; null while anonymous. */
        var vendorUserId: String? = null
        /** The products on sale, with their plans. */
        val products: MutableList<PLYProduct> = mutableListOf()
        /** The user's subscriptions, as last known. */
        val subscriptions: MutableList<PLYSubscriptionData> = mutableListOf()
    }

    val storage = Storage()

    var context: Context? = null

    /** Whether the SDK is configured, and else what it lacks. */
    var isConfigured: Pair<Boolean, String?> = Pair(false, null)
        private set

    private var imageLoader: ImageLoader? = null

    val coilImageLoader: ImageLoader
        get() = imageLoader ?: ImageLoader.Builder(context!!).build().also { imageLoader = it }

    fun configure() {
        val context = context
        if (context == null) {
            isConfigured = Pair(false, "Context")
            return
        }
        PLYStoreManager.store.connect(context)
        isConfigured = Pair(true, null)
    }

    fun purchase(activity: Activity, plan: PLYPlan) {
        PLYStoreManager.store.purchase(activity, plan)
    }

    fun restorePurchases(isSilent: Boolean) {
        PLYStoreManager.store.restore(isSilent)
    }

    suspend fun getInternalUserSubscriptions(): List<PLYSubscriptionData> = storage.subscriptions.toList()

    fun productForPlan(plan: PLYPlan): PLYProduct? = storage.products.firstOrNull { product -> product.plans.any { it.id == plan.id } }

    fun plans(): List<PLYPlan> = storage.products.flatMap { it.plans }
}
