package app.timeline

import com.melvinia.beacon.internal.domain.model.TimelineEvent

/** The user's timeline since the last message or chat was sent; they carry it to the agents. */
object BeaconTimeline {
    val events: MutableList<TimelineEvent> = mutableListOf()
}
