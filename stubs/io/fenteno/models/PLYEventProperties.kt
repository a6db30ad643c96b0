// Stand-in for the paywall SDK (not served): what an event carries (the paywall, its plans, the selected plan, its carousels) and the type of a custom property.
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PLYEventProperties(
    @SerialName("event_name") val eventName: String? = null,
    @SerialName("event_created_at") val eventCreatedAt: Long? = null,
    @SerialName("presentation") val presentation: String? = null,
    @SerialName("placement_id") val placementId: String? = null,
    @SerialName("plan") val plan: String? = null,
    @SerialName("selected_plan") val selectedPlan: String? = null,
    @SerialName("displayed_plans") val displayedPlans: List<String>? = null,
    @SerialName("carousels") val carousels: List<PLYEventPropertyCarousel>? = null
)

@Serializable
data class PLYEventPropertyCarousel(
    @SerialName("selected_slide") val selectedSlide: Int,
    @SerialName("number_of_slides") val numberOfSlides: Int,
    @SerialName("is_carousel_auto_playing") val isCarouselAutoPlaying: Boolean,
    @SerialName("default_slide") val defaultSlide: Int
)

@Serializable
enum class PLYCustomPropertyDataType {
    string
}
