// Stand-in for the paywall SDK (not served): a plan on sale, by the SDK's id, the app's vendor id and the store's product id.
package io.fenteno.models

data class PLYPlan(
    val id: String,
    val vendorId: String,
    val store_product_id: String?,
    val hasIntroOffer: Boolean = false
)
