/*
 * Separator model with an optional is_horizontal flag that counts a style thickness as both its
 * height and its width.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("separator")
data class Separator(@SerialName("is_horizontal") val isHorizontal: Boolean? = null) : Component() {
    /**
     * A set thickness alone makes this report a height, whatever the base check returns.
     */
    override fun hasHeight(): Boolean {
        return super.hasHeight() ||
                style().thickness != null
    }

    override fun hasWidth(): Boolean {
        return super.hasWidth() ||
                style().thickness != null
    }
}
