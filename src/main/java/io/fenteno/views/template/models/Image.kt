/*
 * Image component model for kotlinx.serialization, with snake_case keys mapped to properties; any
 * absent key decodes to null.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "image" is this subtype's serial name in polymorphic encoding.
 */
@Serializable
@SerialName("image")
data class Image(
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("content_mode") val contentMode: String? = null,
    val sizes: List<ImageSize>? = null
) : Component()
