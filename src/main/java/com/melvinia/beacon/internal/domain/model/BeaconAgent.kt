package com.melvinia.beacon.internal.domain.model

/** An agent the beacon lists. */
data class BeaconAgent(val id: Long, val name: String, val initials: String, val photo: String?)
