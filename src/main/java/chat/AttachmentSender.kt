/*
 * Turns a picked file into a pending outgoing chat message. uploadAttachment describes the file as
 * an attachment, and buildAttachmentEvent wraps it in a message event authored by the current
 * user. queueEvent then stores that event with TO_UPLOAD status so it can be sent later.
 */
package chat

import android.net.Uri
import attachment.AttachmentInfo
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentApi
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.ThumbnailUrl
import chatdata.ChatEventRepository
import chatdata.ChatSession
import chatdata.ChatSessionSource
import chatdata.ChatUserSource

class AttachmentSender(
    private val attachmentApi: ChatSessionSource,
    private val chatEventRepository: ChatEventRepository,
    private val eventProcessor: ChatUserSource,
    private val errorHandler: ChatErrorHandler
) {
    suspend fun uploadAttachment(uri: Uri, attachmentInfo: AttachmentInfo) {
        // The session source must really be a ChatSession, or the cast throws ClassCastException.
        // The attachment and its event both take the session id, and localUri keeps the device
        // file reference.
        val chatAttachmentApi = ChatAttachmentApi(
            id = (attachmentApi as ChatSession).sessionId(),
            fileName = attachmentInfo.name(),
            originalUrl = "",
            rawSize = attachmentInfo.size(),
            contentType = attachmentInfo.type(),
            thumbnails = ThumbnailUrl(),
            localUri = uri
        )

        buildAttachmentEvent(chatAttachmentApi).queueEvent()
    }

    suspend fun buildAttachmentEvent(attachment: ChatAttachmentApi): ChatEventApi {
        return ChatEventApi(
            id = (attachmentApi as ChatSession).sessionId(),
            type = ChatEventType.message,
            partId = "",
            author = eventProcessor.currentUser(),
            attachments = listOf(attachment)
        )
    }

    /**
     * Save failures are caught here and passed to handleChatMissingOrIgnore instead of propagating
     * to the caller.
     */
    suspend fun ChatEventApi.queueEvent() {
        runCatching {
            chatEventRepository.saveEvent(this, ChatEventStatus.TO_UPLOAD)
        }.onFailure {
            errorHandler.handleChatMissingOrIgnore(it)
        }
    }
}
