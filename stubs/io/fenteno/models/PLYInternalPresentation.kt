// Stand-in for the paywall SDK (not served): a paywall as the SDK keeps it (ids, colours, close button, template root, plans) and its public view.
package io.fenteno.models

import io.fenteno.views.template.models.Component

data class PLYInternalPresentation(
    val id: String? = null,
    val vendorId: String? = null,
    val root: Component? = null,
    val plans: List<PLYPlan> = emptyList(),
    val backgroundColor: String? = null,
    val closeButtonColor: String? = null,
    val isCloseButtonVisible: Boolean? = null,
    val defaultPlanVendorId: String? = null,
    val defaultPresentationVendorId: String? = null,
    val preview: Boolean? = null,
    val placementId: String? = null,
    val placementVendorId: String? = null,
    val audienceId: String? = null,
    val audienceVendorId: String? = null,
    val abTestId: String? = null,
    val abTestVendorId: String? = null,
    val abTestVariantId: String? = null,
    val abTestVariantVendorId: String? = null
)

data class PLYPresentation(
    val id: String?,
    val placementId: String?,
    val audienceId: String?,
    val abTestId: String?,
    val abTestVariantId: String?,
    val plans: List<String>
)
