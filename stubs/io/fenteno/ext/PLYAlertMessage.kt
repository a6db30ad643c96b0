// Stand-in for the paywall SDK (not served): the alerts a paywall shows, as string resources (title, text, button) or a text of its own.
package io.fenteno.ext

import com.selrivio.ads_module.R
import io.fenteno.models.PLYError

sealed class PLYAlertMessage(
    val titleKey: Int,
    val contentKey: Int,
    val buttonKey: Int = android.R.string.ok,
    val contentMessage: String? = null
) {
    object InAppSuccess : PLYAlertMessage(R.string.ply_alert_in_app_success_title, R.string.ply_alert_in_app_success_content)

    object InAppSuccessUnauthentified : PLYAlertMessage(R.string.ply_alert_in_app_success_title, R.string.ply_alert_in_app_success_unauthentified_content)

    object InAppRestorationSuccess : PLYAlertMessage(R.string.ply_alert_restoration_success_title, R.string.ply_alert_restoration_success_content)

    class InAppOptionChangedSuccess(val renewalDate: String?) : PLYAlertMessage(
        R.string.ply_alert_in_app_success_title, R.string.ply_alert_option_changed_content
    )

    class InAppError(error: PLYError?) : PLYAlertMessage(
        R.string.ply_alert_error_title, R.string.ply_alert_error_content, contentMessage = error?.message
    )

    class InAppRestorationError(error: PLYError?) : PLYAlertMessage(
        R.string.ply_alert_restoration_error_title, R.string.ply_alert_restoration_error_content, contentMessage = error?.message
    )
}
