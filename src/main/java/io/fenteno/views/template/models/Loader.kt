/*
 * Deserializes a "loader" template component whose default style becomes 12 by 12 when the
 * inherited style sets no width, height, max width or max height.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("loader")
class Loader : Component() {
    override fun defaultStyle(): Style {
        val style = super.defaultStyle()
        if (style.width == null &&
            style.maxWidth == null && style.height == null && style.maxHeight == null) {
            style.width = "12"
            style.height = "12"
        }
        return style
    }
}
