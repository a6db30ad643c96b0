package com.melvinia.beacon.internal.domain.model

import com.melvinia.beacon.internal.data.extensions.nowUTCFormattedToApi

/** What the user did in the help before writing (searches, articles read, chats started). */
sealed class TimelineEvent(val type: String) {
    val timestamp: String = nowUTCFormattedToApi()

    class Search(val query: String) : TimelineEvent("search")

    class ArticleViewed(val title: String, val url: String) : TimelineEvent("article-viewed")

    class ChatStarted : TimelineEvent("chat-started")

    /** The detail of each event, as the API takes it. */
    fun toApi(): Map<String, String> = when (this) {
        is Search -> mapOf("type" to type, "timestamp" to timestamp, "query" to query)
        is ArticleViewed -> mapOf("type" to type, "timestamp" to timestamp, "title" to title, "url" to url)
        is ChatStarted -> mapOf("type" to type, "timestamp" to timestamp)
    }

    companion object {
        fun convertTimelineEventListForApi(events: List<TimelineEvent>): List<Map<String, String>> = events.map { it.toApi() }
    }
}
