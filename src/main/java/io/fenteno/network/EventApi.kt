/*
 * Serializable event record with a required id and name and optional properties that default to
 * null.
 */
package io.fenteno.network

import io.fenteno.models.PLYEventProperties
import kotlinx.serialization.Serializable

@Serializable
data class EventApi(
    val id: String,
    val name: String,
    val properties: PLYEventProperties? = null,
)
