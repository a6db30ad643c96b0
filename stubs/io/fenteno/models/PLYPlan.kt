// Stand-in for the paywall SDK (not served): a plan on sale (the SDK's id, the app's vendor id, the store's product id) and the product that groups plans.
package io.fenteno.models

import io.fenteno.managers.PLYProductsManager

data class PLYPlan(
    val id: String,
    val vendorId: String,
    val store_product_id: String?,
    val name: String? = null
) {
    /** Whether the store offers this plan with an introductory price. */
    fun hasIntroOffer(): Boolean =
        !PLYProductsManager.storeProduct(store_product_id)?.introductoryPrice.isNullOrEmpty()
}

data class PLYProduct(
    val id: String,
    val vendorId: String,
    val plans: List<PLYPlan>
)
