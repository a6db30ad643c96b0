package model

import com.melvinia.beacon.internal.domain.model.CustomField

/** Which fields of the contact form are missing or invalid. */
data class MissingFieldList(
    val name: Boolean,
    val subject: Boolean,
    val message: Boolean,
    val email: Boolean,
    val customFields: List<CustomField>,
) {
    fun isValid(): Boolean = !name && !subject && !message && !email && customFields.isEmpty()
}

val EMPTY_MISSING_FIELDS = MissingFieldList(name = false, subject = false, message = false, email = false, customFields = emptyList())
