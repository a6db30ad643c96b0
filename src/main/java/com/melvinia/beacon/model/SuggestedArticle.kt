package com.melvinia.beacon.model

/** A suggestion the app sets in place of the beacon's own: an article by id, or a link. */
sealed class SuggestedArticle {
    abstract val isValid: Boolean

    data class SuggestedArticleWithId(val id: String) : SuggestedArticle() {
        override val isValid: Boolean get() = id.isNotBlank()
    }

    data class SuggestedArticleWithUrl(val title: String, val url: String) : SuggestedArticle() {
        override val isValid: Boolean get() = title.isNotBlank() && url.isNotBlank()
    }

    /** An entry with neither an id nor a title and url. */
    object Invalid : SuggestedArticle() {
        override val isValid: Boolean get() = false
    }

    companion object {
        fun from(serialized: SerializableSuggestedArticle): SuggestedArticle = when {
            !serialized.id.isNullOrBlank() -> SuggestedArticleWithId(serialized.id)
            serialized.url != null && serialized.title != null -> SuggestedArticleWithUrl(serialized.title, serialized.url)
            else -> Invalid
        }
    }
}
