package com.melvinia.beacon.internal.domain.model

/** A conversation's id and the title its screen shows. */
data class ThreadInfo(val id: String, val title: String)
