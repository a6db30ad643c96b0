/*
 * Decides which chat state to start from: a StartedState with the last agent and the attachment
 * setting, or an InitialState built from the stored events. loadChatState reads the cached chat
 * envelope and only calls loadAgentSession while the state machine is active and the chat is not
 * ended. loadAgentSession additionally requires the persisted state to be STARTED.
 */
package chat

import app.beacon.SdkSettings
import chat.helpbot.ChatStateMachine
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty
import chatdata.DataSource
import chatdata.ChatLocalSource
import chatdata.ChatMapper
import chat.ChatModel.ChatSessionState
import com.melvinia.beacon.internal.data.local.db.ChatDatabase

class ChatStateProvider(
    private val config: SdkSettings,
    private val session: ChatStateMachine,
    private val chatLocal: ChatLocalSource,
    private val mapper: ChatMapper,
    private val database: ChatDatabase
) {

    suspend fun loadAgentSession(agentId: Long?): ChatState {
        val lastAgent = chatLocal.loadUserDb()

        // The persisted chat state is read straight from the preferences
        val isChatStarted = ChatSessionState.valueOf(
            session.stateStore.prefs.getStringOrEmpty("com.melvinia.beacon.CHAT_STATE", "IDLE")
        ) == ChatSessionState.STARTED

        // All four checks must hold. For example, an agentId of 1, a null agentId or no saved user
        // falls back to the initial state.
        return if (isChatStarted && lastAgent != null && agentId != null && agentId > 1) {
            StartedState(
                config.chatSettings().allowAttachments,
                mapper.toAssignedAgent(lastAgent)
            )
        } else {
            loadChatEvents()
        }
    }

    suspend fun loadChatEvents() = InitialState(database.fetchEvents())

    suspend fun loadChatState(): ChatState {
        // With no cached envelope, the initial state is returned at once.
        val chatEnvelope = chatLocal.loadChatEnvelope(DataSource.CACHE)
            ?: return loadChatEvents()

        val hasActiveChat = session.isStateActive() && !chatEnvelope.isEnded

        return if (hasActiveChat) loadAgentSession(chatEnvelope.agentId) else loadChatEvents()
    }
}
