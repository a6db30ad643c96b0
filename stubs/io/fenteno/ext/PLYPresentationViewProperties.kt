// Stand-in for the paywall SDK (not served): what a paywall view is asked for (placement, presentation, product, plan) and its close and load callbacks.
package io.fenteno.ext

data class PLYPresentationViewProperties(
    val placementId: String? = null,
    val presentationId: String? = null,
    val productId: String? = null,
    val planId: String? = null,
    val contentId: String? = null,
    val displayCloseButton: Boolean = true,
    val onClose: (() -> Unit)? = null,
    val onLoaded: ((Boolean) -> Unit)? = null
)
