/*
 * Serializable video component with snake_case JSON keys. Fields left out of the input default to
 * no URL, unmuted, "fill" content mode and repeat on.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("video")
data class Video(
    @SerialName("video_url") val videoUrl: String? = null,
    @SerialName("is_muted") val isMuted: Boolean = false,
    @SerialName("content_mode") val contentMode: String = "fill",
    @SerialName("repeat") val repeat: Boolean = true
) : Component()
