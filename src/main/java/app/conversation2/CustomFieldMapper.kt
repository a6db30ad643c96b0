package app.conversation2

import com.melvinia.beacon.internal.domain.model.CustomField

/** The beacon's custom fields keyed by id as the conversation API takes them, all blank to start. */
class CustomFieldMapper {
    fun map(customFields: List<CustomField>): LinkedHashMap<String, String> =
        customFields.associateTo(LinkedHashMap()) { it.id.toString() to "" }
}
