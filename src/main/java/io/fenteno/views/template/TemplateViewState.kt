package io.fenteno.views.template

import io.fenteno.ext.PLYAlertMessage
import io.fenteno.models.PLYPlan

/**
 * What the template view model asks its view to do, one state at a time.
 */
internal sealed class TemplateViewState {
    object Empty : TemplateViewState()
    object Loaded : TemplateViewState()
    object LoadFailure : TemplateViewState()
    object RefreshPresentation : TemplateViewState()
    object RestoreState : TemplateViewState()
    object SelfClose : TemplateViewState()
    object OpenPromoCode : TemplateViewState()
    class Purchase(val plan: PLYPlan) : TemplateViewState()
    class ConfirmPurchase(val name: String, val plan: PLYPlan, val onCancelled: (() -> Unit)?) : TemplateViewState()
    /** The block runs when the alert is confirmed. */
    class DisplayAlert(val alert: PLYAlertMessage, confirm: (() -> Unit)? = null) : TemplateViewState() {
        val block: (() -> Unit)? = confirm
    }
    class OpenPresentation(val id: String) : TemplateViewState()
    class OpenPlacement(val id: String) : TemplateViewState()
    class OpenExternalDeepLink(val url: String) : TemplateViewState()
    class OpenPDF(val title: String?, val url: String) : TemplateViewState()
    class OpenWebView(val title: String?, val url: String) : TemplateViewState()
}
