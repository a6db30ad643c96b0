// Stand-in for the paywall SDK (not served): what a tap on a template component does.
package io.fenteno.ext

import kotlinx.serialization.Serializable

@Serializable
enum class ActionType {
    select_plan,
    select_presentation,
    open_presentation,
    open_placement,
    navigate,
    purchase,
    restore
}
