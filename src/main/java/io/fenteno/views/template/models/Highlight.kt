/*
 * A styled element serialized under the "highlight" tag; the JSON key "on_tap" fills action, and
 * either field left out decodes as null.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("highlight")
data class Highlight(
    val range: HighlightRange?=null,
    @SerialName("on_tap")
    val action: Action? = null
) : Styled()
