package com.melvinia.beacon.internal.core.model

/** What was entered in a custom field. */
data class CustomFieldValue(val value: String)
