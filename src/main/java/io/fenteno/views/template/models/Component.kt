/*
 * Models a serialized view component with its type, focus and fill flags, and tap actions. Helpers
 * read the actions to answer type queries, and read the style to tell whether height or width is
 * set.
 */
package io.fenteno.views.template.models

import io.fenteno.ext.ActionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Component : Styled() {

    @SerialName("type")
    var type: String = ""

    @SerialName("focusable")
    var focusable: Boolean? = null

    @SerialName("on_tap")
    var action: Action? = null

    // Falls back to the single tap action when no action list is set
    @SerialName("actions")
    var actions: List<Action>? = null
        get() = field ?: listOfNotNull(action)

    @SerialName("expand_to_fill")
    var expandToFill: Boolean? = null

    /**
     * Reads the actions property, which falls back to on_tap, and drops actions whose type is
     * null.
     */
    fun actionTypes(): List<ActionType> {
        return actions?.mapNotNull { it.type } ?: emptyList()
    }

    /**
     * Unlike the property, this also falls back when the list is set but empty: actions [] with
     * on_tap X gives [X].
     */
    fun actions(): List<Action> = if (actions.isNullOrEmpty()) listOfNotNull(action) else actions ?: emptyList()

    fun hasAction(vararg actions: ActionType): Boolean {
        return actionTypes().intersect(actions.toSet()).isNotEmpty()
    }

    /**
     * Checks only the first action's type, so with no actions it returns false.
     */
    fun hasMainAction(vararg actions: ActionType): Boolean {
        return actionTypes().firstOrNull() in actions
    }

    open fun hasHeight(): Boolean = style().height != null || style().size != null || style().thickness != null

    open fun hasWidth(): Boolean = style().width != null
}
