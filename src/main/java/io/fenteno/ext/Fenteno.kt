// Stand-in for the paywall SDK (not served; no backend): it has no presentations and no plans, so no paywall view is built.
package io.fenteno.ext

import android.content.Context
import android.view.View
import io.fenteno.managers.PLYProductsManager
import io.fenteno.models.PLYPlan
import io.fenteno.views.template.PLYTemplateView

object Fenteno {
    var apiKey: String? = null
    var lottieView: (() -> View)? = null
    var playerView: Any? = null

    suspend fun plan(vendorId: String): PLYPlan? = PLYProductsManager.plans.firstOrNull { it.vendorId == vendorId }

    fun presentationView(
        context: Context,
        properties: PLYPresentationViewProperties,
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)?
    ): PLYTemplateView? = null
}
