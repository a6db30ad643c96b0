// Stand-in for the paywall SDK (not served): the states a template component can show.
package io.fenteno.ext

import kotlinx.serialization.Serializable

@Serializable
enum class ComponentState(val value: String) {
    normal("normal"),
    selected("selected")
}
