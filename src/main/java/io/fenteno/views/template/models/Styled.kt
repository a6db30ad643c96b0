/*
 * Keeps styles keyed by a ComponentState's value. style() returns the entry for the current state,
 * falls back to the normal entry, and then falls back to a new DefaultStyle.
 */
package io.fenteno.views.template.models

import io.fenteno.ext.ComponentState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
abstract class Styled {
    @SerialName("styles")
    var styles: Map<String, Style>? = null

    var state: ComponentState = ComponentState.normal

    /**
     * True only when the styles map has a non-null entry for that state's key.
     */
    fun hasState(state: ComponentState): Boolean {
        return styles?.get(state.value) != null
    }

    open fun defaultStyle(): Style {
        return styles?.get(ComponentState.normal.value) ?: DefaultStyle()
    }

    open fun style(): Style {
        return styles?.get(state.value) ?: defaultStyle()
    }
}
