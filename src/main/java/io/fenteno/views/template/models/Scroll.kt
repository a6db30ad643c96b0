/*
 * Model of a scroll container holding one optional child, serialized as "component", that scrolls
 * vertically by default.
 */
package io.fenteno.views.template.models

import io.fenteno.ext.Direction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("scroll")
data class Scroll(@SerialName("component") val child: Component? = null, val direction: Direction? = Direction.vertical) :
    Component()
