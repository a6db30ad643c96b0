/*
 * Component with no fields of its own, decoded from objects tagged page_control.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("PROPERTY_WONT_BE_SERIALIZED")
@Serializable
@SerialName("page_control")
class PageControl: Component()
