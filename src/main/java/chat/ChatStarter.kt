package chat

import app.beacon.SdkSettings
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import repository.ChatEventRepository
import repository.ChatSessionSource

class ChatStarter(
    private val chatApi: ChatApiClient,
    private val identity: ChatSessionSource,
    private val eventStore: ChatEventRepository,
    private val config: SdkSettings
) {
    suspend fun startChat(
        email: String,
        file: List<Attachment>
    ) = eventStore.loadFirstEvent().let {
        // The first stored event's body becomes the opening message; with no stored event the text
        // is empty.
        chatApi.startChat(
            sessionId = identity.sessionId(),
            messageText = it?.body.orEmpty(),
            files = file,
            email = email,
            headers = config.chatAttributes()
        )
    }
}
