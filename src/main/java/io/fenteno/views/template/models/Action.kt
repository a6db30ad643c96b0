/*
 * Describes one template action as serializable data; every field is optional and is null when the
 * input leaves it out.
 */
package io.fenteno.views.template.models

import io.fenteno.ext.ActionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three vendor ids map to snake_case keys through SerialName, while type, title and url use
 * their own names.
 */
@Serializable
data class Action(
    val type: ActionType? = null,
    @SerialName("plan_vendor_id") val planVendorId: String? = null,
    @SerialName("presentation_vendor_id") val presentationVendorId: String? = null,
    @SerialName("placement_vendor_id") val placementVendorId: String? = null,
    val title: String? = null,
    val url: String? = null
)
