// Stand-in for the paywall SDK (not served): events get the paywall's properties and go to the host's listener and the log; with no backend nothing is uploaded.
package io.fenteno.managers

import io.fenteno.ext.Fenteno
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.models.PLYEventProperties

object PLYEventManager {
    fun newEvent(event: PLYEvent) {
        val presentation = PLYPresentationManager.currentPresentation
        event.properties = PLYEventProperties(
            eventName = event.name,
            eventCreatedAt = System.currentTimeMillis(),
            presentation = presentation?.id,
            placementId = presentation?.placementId,
            selectedPlan = PLYEvent.selectedPlan,
            displayedPlans = PLYEvent.plans.toList(),
            carousels = PLYEvent.carousels.toList()
        )
        PLYLogger.d("Event $event")
        Fenteno.eventListener?.onEvent(event)
    }
}

object PLYSessionManager {
    /** When the paywall of this session was first shown. */
    var displayedStartedAt: java.util.Date? = null
}
