/*
 * Spacer model with no fields of its own; a style size counts as both its height and width.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("spacer")
class Spacer : Component() {
    override fun hasHeight(): Boolean {
        return super.hasHeight() ||
                style().size != null
    }

    /**
     * The same size value serves both axes, so any size makes both checks true.
     */
    override fun hasWidth(): Boolean {
        return super.hasWidth() ||
                style().size != null
    }
}
