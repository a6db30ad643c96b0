/*
 * Holds serializable start and end integers, both required when decoding.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.Serializable

@Serializable
data class HighlightRange(
    val start: Int,
    val end: Int
)
