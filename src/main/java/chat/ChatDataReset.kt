/*
 * Wipes local chat state in a fixed order: the database, then the preferences behind the state
 * store (which must be a PreferenceChatStateStore), then Resetter.
 */
package chat

import com.melvinia.beacon.internal.data.local.db.ChatDatabase
import chatstore.ChatStateStore
import chatstore.PreferenceChatStateStore
import reset.Resetter

class ChatDataReset(
    private val preferences: ChatStateStore,
    private val database: ChatDatabase,
    private val resetter: Resetter
) {
    suspend fun resetChat() {
        database.reset()
        (preferences as PreferenceChatStateStore).clearSync()

        resetter.resetAll()
    }

    private fun PreferenceChatStateStore.clearSync() {
        // commit() writes synchronously, so the preferences are cleared before resetAll runs.
        sharedPreferences.edit().clear().commit()
    }
}
