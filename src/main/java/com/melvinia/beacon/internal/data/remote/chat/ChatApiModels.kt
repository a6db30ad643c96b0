package com.melvinia.beacon.internal.data.remote.chat

import android.net.Uri
import com.squareup.moshi.Json

enum class AuthorType { customer, agent, system }

enum class ChatEventType { message, lineItem, isTypingMessage, attachment, unfurledMedia }

enum class ChatEventStatus { TO_UPLOAD, WAITING_CHAT_CREATION, SENT, RECEIVED, LOCAL_ONLY, FAILED }

enum class ChatAttachmentStatus { Finished, Downloading, Failed }

/** A chat participant: the customer, an agent or the system. */
data class UserApi(
    @Json(name = "id") val id: Long?,
    @Json(name = "type") val type: AuthorType,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "initials") val initials: String?,
    @Json(name = "photo") val photo: String?,
)

data class ThumbnailUrl(@Json(name = "url") val url: String? = null)

data class ChatAttachmentApi(
    @Json(name = "id") val id: String,
    @Json(name = "fileName") val fileName: String,
    @Json(name = "originalUrl") val originalUrl: String,
    @Json(name = "rawSize") val rawSize: Long,
    @Json(name = "contentType") val contentType: String,
    @Json(name = "thumbnails") val thumbnails: ThumbnailUrl = ThumbnailUrl(),
    @Transient val localUri: Uri? = null,
)

/** One event of a chat: a message, a line item, a typing marker, an attachment or a link preview. */
data class ChatEventApi(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: ChatEventType,
    @Json(name = "body") val body: String? = null,
    @Json(name = "partId") val partId: String = "",
    @Json(name = "author") val author: UserApi? = null,
    @Json(name = "attachments") val attachments: List<ChatAttachmentApi> = emptyList(),
    @Json(name = "createdAt") val createdAt: String? = null,
) {
    val isAuthorAnonymous: Boolean get() = author?.id == null
}

/** A chat as the API answers it. */
data class ChatEnvelopeApi(
    @Json(name = "id") val id: String,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "seenAt") val seenAt: String?,
    @Json(name = "lastUpdatedAt") val lastUpdatedAt: String?,
    @Json(name = "transcriptUrl") val transcriptUrl: String?,
    @Json(name = "contact") val contact: UserApi,
    @Json(name = "allowedChannels") val allowedChannels: List<String>,
    @Json(name = "agent") val agent: UserApi? = null,
    @Json(name = "endedAt") val endedAt: String? = null,
) {
    val customerId: Long get() = contact.id ?: 0L

    val isEnded: Boolean get() = endedAt != null

    val agentId: Long? get() = agent?.id
}

/** A realtime channel's authorization, as the chat API signs it. */
data class RealtimeChannelApi(
    @Json(name = "auth") val auth: String,
    @Json(name = "channel_data") val channelData: String? = null,
)

/** An error the chat API answers with. */
data class ErrorApi(
    @Json(name = "status") val status: Int,
    @Json(name = "message") val message: String? = null,
) {
    /** An error body the API wrote itself has a status. */
    fun isValid(): Boolean = status != 0
}
