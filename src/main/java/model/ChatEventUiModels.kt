package model

import android.net.Uri
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

/** A text of the chat: a message, a line of the chat's own, or someone typing. */
data class MessageUi(
    @JvmField val id: String,
    @JvmField val type: ChatEventType,
    @JvmField val status: ChatEventStatus,
    @JvmField val text: String,
    @JvmField val createdAt: String,
    @JvmField val isFirstMessageConsecutiveAuthor: Boolean,
    @JvmField val isLastMessageConsecutiveAuthor: Boolean,
    @JvmField val displayTopSpacing: Boolean,
    @JvmField val author: AuthorUi,
    @JvmField val isTyping: Boolean,
) : ChatEventUi(id, type, status, author, isFirstMessageConsecutiveAuthor, isFirstMessageConsecutiveAuthor && isLastMessageConsecutiveAuthor, isTyping) {
    /** The last of an author's run of messages shows their avatar. */
    @JvmField val showAvatar: Boolean = !isLastMessageConsecutiveAuthor
}

/** A file of the chat, or an image a link preview shows as one. */
data class AttachmentUi(
    @JvmField val id: String,
    @JvmField val eventId: String,
    @JvmField val status: ChatEventStatus,
    @JvmField val author: AuthorUi,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val size: Long,
    @JvmField val mime: String,
    @JvmField val thumbnailUrl: String?,
    @JvmField val timestampEnabled: Boolean,
    @JvmField val isFirstInConsecutiveAttachmentsList: Boolean,
    @JvmField val localUri: Uri?,
    @JvmField val attachmentStatus: ChatAttachmentStatus,
    @JvmField val isUnfurledMediaFile: Boolean,
) : ChatEventUi(id, ChatEventType.attachment, status, author, timestampEnabled, isFirstInConsecutiveAttachmentsList, false) {
    @JvmField val fileName: String = name
    @JvmField val mimeType: String = mime
    @JvmField val downloadState: ChatAttachmentStatus = attachmentStatus
    @JvmField val attachment: AttachmentUi = this
}

/** A preview of a link in a message. */
data class UnfurledMediaUi(
    @JvmField val id: String,
    @JvmField val status: ChatEventStatus,
    @JvmField val author: AuthorUi,
    @JvmField val url: String,
    @JvmField val type: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val thumbnailUrl: String,
    @JvmField val mime: String,
    @JvmField val html: String,
) : ChatEventUi(id, ChatEventType.unfurledMedia, status, author, false, false, false) {
    @JvmField val hasMedia: Boolean = thumbnailUrl.isNotEmpty()
}
