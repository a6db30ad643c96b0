// Stand-in for the paywall SDK (not served): the events a paywall sends (by name, with the plans shown, the selected plan and the carousels of the paywall on screen).
package io.fenteno.ext

import io.fenteno.models.PLYEventProperties
import io.fenteno.models.PLYEventPropertyCarousel
import io.fenteno.models.PLYPlan

sealed class PLYEvent(val name: String) {
    /** Filled by the event manager when the event is sent. */
    var properties: PLYEventProperties = PLYEventProperties()

    class PresentationViewed(val networkRequestDuration: Long?) : PLYEvent("PRESENTATION_VIEWED")
    class PresentationClosed : PLYEvent("PRESENTATION_CLOSED")
    class PresentationOpened(val presentationId: String) : PLYEvent("PRESENTATION_OPENED")
    class PlacementOpened(val placementId: String) : PLYEvent("PLACEMENT_OPENED")
    class PurchaseTapped : PLYEvent("PURCHASE_TAPPED")
    class PurchaseCancelled : PLYEvent("PURCHASE_CANCELLED")
    class PurchaseCancelledByApp(val planVendorId: String?) : PLYEvent("PURCHASE_CANCELLED_BY_APP")
    class ReceiptValidated(val planVendorId: String?) : PLYEvent("RECEIPT_VALIDATED")
    class RestoreStarted : PLYEvent("RESTORE_STARTED")
    class StoreProductFetchFailed(val error: String?) : PLYEvent("STORE_PRODUCT_FETCH_ERROR")
    class CarouselSlideSwiped(val selectedSlide: Int) : PLYEvent("CAROUSEL_SLIDE_SWIPED")

    override fun toString(): String = "$name $properties"

    companion object {
        /** Vendor id of the plan selected on the paywall on screen. */
        @JvmField
        var selectedPlan: String? = null

        /** The plans the paywall on screen shows, by vendor id. */
        val plans: MutableList<String> = mutableListOf()

        val carousels: MutableList<PLYEventPropertyCarousel> = mutableListOf()

        fun addPlan(plan: PLYPlan) {
            if (!plans.contains(plan.vendorId)) plans.add(plan.vendorId)
        }
    }
}
