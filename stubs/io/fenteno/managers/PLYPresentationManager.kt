// Stand-in for the paywall SDK (not served; no backend): it fetches no paywall, so a presentation is only one the host has put in its cache; it keeps the paywall session on screen.
package io.fenteno.managers

import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.ext.PLYPresentationViewProperties
import io.fenteno.models.PLYError
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYPresentation

object PLYPresentationManager {
    /** The presentations the SDK holds, oldest first. */
    val presentations: MutableList<PLYInternalPresentation> = mutableListOf()

    /** The paywall on screen. */
    var currentPresentation: PLYPresentation? = null
        private set

    private var propertiesLoaded: PLYPresentationViewProperties? = null
    private var networkRequestDuration: Long? = null

    fun getCachedPresentations(): List<PLYInternalPresentation> = presentations.toList()

    fun getPropertiesLoaded(): PLYPresentationViewProperties? = propertiesLoaded

    fun setPropertiesLoaded(properties: PLYPresentationViewProperties?) {
        propertiesLoaded = properties
    }

    fun getNetworkRequestDuration(): Long? = networkRequestDuration

    /** By presentation id first, else by placement (the template's or the view's). */
    suspend fun getPresentation(
        properties: PLYPresentationViewProperties?,
        displayMode: PLYPresentationDisplayMode?,
        template: String?
    ): PLYInternalPresentation {
        val start = System.currentTimeMillis()
        val placementId = template ?: properties?.placementId
        val presentation = presentations.lastOrNull { properties?.presentationId != null && it.vendorId == properties.presentationId }
            ?: presentations.lastOrNull { placementId != null && it.placementVendorId == placementId }
        networkRequestDuration = System.currentTimeMillis() - start
        return presentation ?: throw PLYError.PresentationNotFound
    }

    fun fetchAllPlans(presentation: PLYInternalPresentation): List<PLYPlan> = presentation.plans

    fun toPublicPresentation(presentation: PLYInternalPresentation): PLYPresentation = PLYPresentation(
        presentation.vendorId,
        presentation.placementVendorId,
        presentation.audienceVendorId,
        presentation.abTestVendorId,
        presentation.abTestVariantVendorId,
        presentation.plans.map { it.vendorId }
    )

    fun sessionStarted(presentation: PLYPresentation) {
        currentPresentation = presentation
    }

    fun sessionClosed() {
        currentPresentation = null
    }
}
