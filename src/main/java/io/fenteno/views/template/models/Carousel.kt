package io.fenteno.views.template.models

import io.fenteno.ext.ComponentState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization under the name "carousel", which is the type discriminator
 * value in polymorphic decoding. Every property defaults to null, so any absent key decodes to
 * null, and the snake_case keys map through SerialName.
 */
@Serializable
@SerialName("carousel")
data class Carousel(
    @SerialName("page_control") val pageControl: PageControl? = null,
    @SerialName("space_between_tiles") val spaceBetweenTiles: Int? = null,
    val bounces: Boolean? = null,
    @SerialName("page_control_position") val pageControlPosition: String? = null,
    @SerialName("tile_width") val tileWidth: String? = null,
    val autoplay: Boolean? = null,
    val interval: Long? = null,
    val infinite: Boolean? = null
) : ParentComponent()
