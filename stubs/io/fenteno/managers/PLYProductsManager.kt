// Stand-in for the paywall SDK (not served): the store's details (prices, periods, offers) of the plans on sale, as the store last answered them.
package io.fenteno.managers

import com.android.billingclient.api.SkuDetails

object PLYProductsManager {
    private val storeProducts: MutableMap<String, SkuDetails> = linkedMapOf()

    fun hasStoreProducts(): Boolean = storeProducts.isNotEmpty()

    fun storeProduct(storeProductId: String?): SkuDetails? = storeProductId?.let { storeProducts[it] }

    fun setStoreProducts(details: List<SkuDetails>) {
        details.forEach { storeProducts[it.sku] = it }
    }
}
