/*
 * Serializable custom configuration property: an optional key plus a data type read from
 * "data_type" that defaults to string.
 */
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PLYConfigurationCustomProperty(
        val key: String? = null,
        @SerialName("data_type") val dataType: PLYCustomPropertyDataType? = PLYCustomPropertyDataType.string
)
