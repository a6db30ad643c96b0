package com.melvinia.beacon.internal.domain.model

import com.squareup.moshi.Json

data class ConversationBody(
    @Json(name = "subject") val subject: String,
    @Json(name = "text") val text: String,
    @Json(name = "type") val type: String,
    @Json(name = "attachments") val attachments: List<String>,
    @Json(name = "channel") val channel: String,
    @Json(name = "timeline") val timeline: List<Map<String, String>>,
    @Json(name = "customFields") val customFields: Map<String, String>,
)

data class ConversationReplyBody(
    @Json(name = "text") val text: String,
    @Json(name = "attachments") val attachments: List<String>,
)

data class CustomerBody(
    @Json(name = "name") val name: String?,
    @Json(name = "company") val company: String?,
    @Json(name = "jobTitle") val jobTitle: String?,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "attributes") val attributes: Map<String, String>,
)

data class ArticleFeedbackBodyApi(
    @Json(name = "rating") val rating: ArticleFeedbackRatingApi,
) {
    enum class ArticleFeedbackRatingApi { POSITIVE, NEGATIVE }
}

/** A thread of a conversation: a message (the customer's or an agent's) or a chat's transcript. */
data class ConversationThread(
    @Json(name = "id") val id: String = "",
    @Json(name = "type") val type: ThreadType = ThreadType.MESSAGE,
    @Json(name = "text") val body: String = "",
    @Json(name = "createdBy") val createdBy: ConversationAuthorApi? = null,
    @Json(name = "createdAt") val createdAt: String = "",
    @Json(name = "read") val customerViewed: Boolean = false,
    @Json(name = "attachments") val attachments: List<BeaconAttachment> = emptyList(),
    @Json(name = "transcript") val transcript: ChatTranscriptApi? = null,
)

/** In this order: the reducer tells a chat's transcript (0) from a single message (1) by the ordinal. */
enum class ThreadType {
    @Json(name = "chat") CHAT,
    @Json(name = "message") MESSAGE,
}

/** A chat kept in a conversation: its agents and its events. */
data class ChatTranscriptApi(
    @Json(name = "agents") val agents: List<ConversationAuthorApi> = emptyList(),
    @Json(name = "events") val events: List<TranscriptEventApi> = emptyList(),
)

data class TranscriptEventApi(
    @Json(name = "author") val author: ConversationAuthorApi = ConversationAuthorApi(),
    @Json(name = "body") val body: String = "",
    @Json(name = "createdAt") val createdAt: String = "",
    @Json(name = "attachments") val attachments: List<BeaconAttachment> = emptyList(),
)

/** A page of a conversation's threads. */
data class ConversationThreadsApi(
    val items: List<ConversationThread> = emptyList(),
    val page: Int = 1,
    val pages: Int = 1,
)

data class ConversationPreviewApi(
    @Json(name = "id") val id: String = "",
    @Json(name = "number") val number: Int = 0,
    @Json(name = "subject") val subject: String = "",
    @Json(name = "preview") val preview: String = "",
    @Json(name = "status") val status: String = "active",
    @Json(name = "threadCount") val threadCount: Int = 0,
    @Json(name = "hasUnreadMessages") val hasUnreadMessages: Boolean = false,
    @Json(name = "updatedAt") val updatedAt: String = "",
    @Json(name = "firstThread") val firstThread: ConversationThreadPreviewApi? = null,
    @Json(name = "lastThread") val lastThread: ConversationThreadPreviewApi? = null,
    @Json(name = "agents") val agents: List<ConversationAuthorApi> = emptyList(),
)

/** A thread as a conversation's preview names it: its text, author and time, and whether the customer saw it. */
data class ConversationThreadPreviewApi(
    @Json(name = "id") val id: String = "",
    @Json(name = "preview") val preview: String = "",
    @Json(name = "createdBy") val createdBy: ConversationAuthorApi? = null,
    @Json(name = "createdAt") val createdAt: String = "",
    @Json(name = "customerViewed") val customerViewed: Boolean? = null,
)

data class ConversationApi(
    @Json(name = "id") val id: String = "",
    @Json(name = "number") val number: Int = 0,
    @Json(name = "subject") val subject: String = "",
    @Json(name = "status") val status: String = "active",
    @Json(name = "threadCount") val threadCount: Int = 0,
    @Json(name = "createdAt") val createdAt: String = "",
    @Json(name = "firstThread") val firstThread: ConversationThreadPreviewApi = ConversationThreadPreviewApi(),
    @Json(name = "threads") val threads: List<ConversationThread> = emptyList(),
    @Json(name = "linkedArticleIds") val linkedArticleIds: Map<String, String> = emptyMap(),
)

data class Page<T>(
    @Json(name = "items") val items: List<T> = emptyList(),
    @Json(name = "page") val page: Int = 1,
    @Json(name = "pages") val pages: Int = 1,
) {
    val hasMorePages: Boolean get() = page < pages

    object Utils {
        /** More threads than a response holds are left for later pages. */
        @JvmStatic
        fun hasMorePages(total: Int, loaded: Int): Boolean = total > loaded
    }
}
