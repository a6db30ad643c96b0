// Stand-in for the paywall SDK (not served): the store products it has loaded; with no backend there are none.
package io.fenteno.managers

import io.fenteno.models.PLYPlan

object PLYProductsManager {
    val plans: MutableList<PLYPlan> = mutableListOf()

    fun hasStoreProducts(): Boolean = plans.isNotEmpty()
}
