/*
 * Deserializes a "label" template component with text, intro-price text, highlights, a plan vendor
 * id and a countdown, and looks up the plan only when it is asked for.
 */
package io.fenteno.views.template.models

import io.fenteno.common.CountdownHelper
import io.fenteno.ext.Fenteno
import io.fenteno.managers.PLYProductsManager
import io.fenteno.models.PLYPlan
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("label")
data class Label(
    val text: String? = null,
    @SerialName("intro_price_text") val introText: String? = null,
    @SerialName("plan_vendor_id") val planVendorId: String? = null,
    val highlights: List<Highlight>? = null,
    @SerialName("countdown_in_seconds")  val countdownInSeconds: Long? = null
) : Component() {

    /**
     * Not serialized; computed once at construction from countdownInSeconds, and null when that
     * field is absent.
     */
    @kotlinx.serialization.Transient
    val countdownDate: Date? = countdownInSeconds?.let { CountdownHelper.getEndDate(it) }

    suspend fun plan(): PLYPlan? {
        if (planVendorId == null) return null
        // Returns null instead of looking up the plan while the products manager reports no store
        // products.
        if (!PLYProductsManager.hasStoreProducts()) return null
        return Fenteno.plan(planVendorId)
    }
}
