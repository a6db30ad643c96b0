/*
 * Sealed base for components that hold a nullable child list.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.Serializable

@Suppress("PROPERTY_WONT_BE_SERIALIZED")
@Serializable
sealed class ParentComponent: Component() {

    internal var components: List<Component?>? = null

    /**
     * Drops null children, and returns an empty list when no list was set.
     */
    fun components(): List<Component> {
        return components?.filterNotNull() ?: listOf()
    }
}
