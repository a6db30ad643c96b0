package io.fenteno.views.template.models

import kotlinx.serialization.Serializable

/**
 * The style of a component that defines none for its state.
 */
@Serializable
class DefaultStyle : Style()
