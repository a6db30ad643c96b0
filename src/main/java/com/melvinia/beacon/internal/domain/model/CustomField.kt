package com.melvinia.beacon.internal.domain.model

import com.melvinia.beacon.internal.core.model.CustomFieldValue

/** A custom field of the contact form, as the beacon's settings define it. */
data class CustomField(
    val id: Int,
    val label: String,
    val type: String,
    val required: Boolean,
    val options: List<String>,
) {
    /** Hidden when its prefilled value is valid and the app asked not to show prefilled fields. */
    var isHidden: Boolean = false

    /** A prefilled value is valid when it is set and, for a drop-down, one of its options. */
    fun isValidPrefilledValue(prefilled: Map<Int, String>): Boolean {
        val value = prefilled[id] ?: return false
        return value.isNotBlank() && (options.isEmpty() || value in options)
    }
}

/** The value of a field that nothing was entered into. */
val emptyCustomFieldValue = CustomFieldValue("")
