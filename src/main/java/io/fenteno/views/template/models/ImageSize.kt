/*
 * One image variant with a URL, width and height; each is optional and null when absent.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.Serializable

@Serializable
data class ImageSize(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
