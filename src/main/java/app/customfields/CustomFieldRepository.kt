package app.customfields

import app.network.BeaconApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.CustomField

/** The beacon's agents and contact form custom fields, from the API. */
class CustomFieldRepository(private val api: BeaconApi) {
    suspend fun getAgents(): List<BeaconAgent> =
        api.listAgents().map { BeaconAgent(it.id.toLongOrNull() ?: 0L, it.name, it.initials, it.photo) }

    suspend fun getCustomFields(): List<CustomField> =
        api.listCustomFields().map { CustomField(it.id, it.label, it.type, it.required, it.options) }
}
