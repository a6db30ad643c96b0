// Stand-in for the paywall SDK (not served): a subscription the user holds (its plan, product, store and next renewal).
package io.fenteno.models

import android.content.Context
import java.text.DateFormat
import java.util.Date

enum class StoreType(val displayName: String) {
    GOOGLE_PLAY_STORE("Google Play")
}

data class PLYSubscription(
    val storeType: StoreType,
    val purchaseToken: String?,
    val nextRenewalAt: Date? = null
) {
    fun getFormattedRenewalDate(context: Context): String? =
        nextRenewalAt?.let { DateFormat.getDateInstance(DateFormat.LONG, context.resources.configuration.locales[0]).format(it) }
}

data class PLYSubscriptionData(
    val data: PLYSubscription,
    val plan: PLYPlan,
    val product: PLYProduct
)
