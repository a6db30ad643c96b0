package draft

import app.beacon.SdkSettings
import org.json.JSONObject

/** The replies begun and not sent, by conversation id, kept in the help's preferences. */
class DraftStore(private val settings: SdkSettings) {

    fun getDrafts(): MutableMap<String, String> {
        val json = JSONObject(settings.prefs.getString(KEY, null) ?: "{}")
        return json.keys().asSequence().associateWithTo(mutableMapOf()) { json.getString(it) }
    }

    fun saveDrafts(drafts: Map<String, String>) {
        settings.prefs.edit().putString(KEY, JSONObject(drafts).toString()).apply()
    }

    private companion object {
        const val KEY = "com.melvinia.beacon.REPLY_DRAFTS"
    }
}
