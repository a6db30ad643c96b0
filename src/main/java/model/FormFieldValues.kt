package model

import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.domain.model.CustomField

/** What the contact form holds when it is sent or saved. */
data class FormFieldValues(
    @JvmField val name: String,
    @JvmField val email: String,
    @JvmField val subject: String,
    @JvmField val message: String,
    @JvmField val customFieldValues: Map<CustomField, CustomFieldValue>,
    @JvmField val attachments: List<String>,
    @JvmField val type: String = "email",
    @JvmField val channel: String = "beacon",
) {
    /** The custom fields as the API takes them, set just before sending. */
    @JvmField
    var customFieldList: LinkedHashMap<String, String> = LinkedHashMap()
}
