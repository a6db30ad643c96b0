/*
 * Starts a chat on the API, using the first stored event as the opening message, the session id as
 * chat id, and the chat attributes from the SDK settings.
 */
package chat

import app.beacon.SdkSettings
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import chatdata.ChatEventRepository
import chatdata.ChatSessionSource
import com.melvinia.beacon.internal.domain.model.TimelineEvent

class ChatStarter(
    private val chatApi: ChatApiClient,
    private val identity: ChatSessionSource,
    private val eventStore: ChatEventRepository,
    private val config: SdkSettings
) {
    suspend fun startChat(
        email: String?,
        file: List<TimelineEvent>
    ) = eventStore.loadFirstEvent().let {
        // A missing first event, or one without a body, gives an empty first message. A null email
        // likewise becomes an empty deviceId.
        chatApi.startChat(
            chatId = identity.sessionId(),
            firstMessage = it?.body.orEmpty(),
            events = file,
            deviceId = email.orEmpty(),
            sessionAttributes = config.chatAttributes()
        )
    }
}
