// Stand-in for the paywall SDK (not served): the direction a template scroll container scrolls in.
package io.fenteno.ext

import kotlinx.serialization.Serializable

@Serializable
enum class Direction {
    vertical,
    horizontal
}
