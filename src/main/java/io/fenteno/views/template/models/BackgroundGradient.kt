/*
 * Serializable gradient background made of a list of color strings and an angle, both optional.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundGradient (
    val colors: List<String>? = null,
    val angle: Float? = null
)
