// Stand-in for the paywall SDK (not served): what a paywall asks to be done, with its parameters and the paywall it comes from, as an action interceptor receives them.
package io.fenteno.ext

import android.app.Activity
import android.net.Uri
import io.fenteno.models.PLYPlan

enum class PLYPresentationAction(val value: String) {
    PURCHASE("purchase"),
    RESTORE("restore"),
    CLOSE("close"),
    NAVIGATE("navigate"),
    LOGIN("login"),
    PROMO_CODE("open_promo_code"),
    OPEN_PRESENTATION("open_presentation"),
    OPEN_PLACEMENT("open_placement")
}

data class PLYPresentationActionParameters(
    val url: Uri? = null,
    val title: String = "",
    val plan: PLYPlan? = null,
    val presentation: String? = null,
    val placement: String? = null,
    val closeAll: Boolean = false
)

data class PLYPresentationInfo(
    val activity: Activity? = null,
    val contentId: String? = null,
    val presentationId: String? = null,
    val placementId: String? = null,
    val audienceId: String? = null,
    val abTestId: String? = null,
    val abTestVariantId: String? = null
)

enum class PLYPresentationDisplayMode {
    DEFAULT
}

/** Whether the SDK itself hands purchases to the store (full) or only shows paywalls (observer). */
enum class PLYRunningMode {
    Full,
    PaywallObserver;

    fun checkCanValidateTransaction(): Boolean = this == Full
}
