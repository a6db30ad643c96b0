/*
 * Component decoded from objects tagged lottie, holding an animation URL and repeat and
 * zoom-to-fill flags, each null when absent.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("lottie")
data class Lottie(
    @SerialName("animation_url") val animationUrl: String? = null,
    val repeat: Boolean? = null,
    @SerialName("zoom_to_fill") val zoomToFill: Boolean? = null,
): Component()
