// Stand-in for the paywall SDK (not served): a store the SDK sells through.
package io.fenteno.billing

import android.app.Activity
import android.content.Context
import io.fenteno.models.PLYPlan

interface Store {
    fun connect(context: Context)

    fun purchase(activity: Activity, plan: PLYPlan)

    fun restore(isSilent: Boolean)
}
