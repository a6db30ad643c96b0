/*
 * A Stack subtype that serializes under the "hstack" type tag.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("hstack")
internal class HStack : Stack()
