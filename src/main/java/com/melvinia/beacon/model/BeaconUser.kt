package com.melvinia.beacon.model

/** The identified user as the customer API takes it. */
data class BeaconUser(
    val email: String,
    val name: String? = null,
    val company: String? = null,
    val jobTitle: String? = null,
    val avatar: String? = null,
    val attributes: Map<String, String> = emptyMap(),
)
