package com.melvinia.beacon.internal.core.model

import com.squareup.moshi.Json

enum class BeaconAuthType { basic, secure }

data class BeaconDisplayApi(
    @Json(name = "color") val color: String = "#FF3366CC",
    @Json(name = "text") val text: String = "",
)

data class BeaconChatConfigApi(
    @Json(name = "ratingsEnabled") val ratingsEnabled: Boolean = false,
    @Json(name = "allowAttachments") val allowAttachments: Boolean = true,
    @Json(name = "chatbotName") val chatbotName: String? = null,
    @Json(name = "chatbotInactivityPrompt") val chatbotInactivityPrompt: String? = null,
    @Json(name = "chatbotAgentDisconnectedMessage") val chatbotAgentDisconnectedMessage: String = "",
    @Json(name = "chatbotGenericErrorMessage") val chatbotGenericErrorMessage: String? = null,
)

data class ContactFormConfigApi(
    @Json(name = "customFieldsEnabled") val customFieldsEnabled: Boolean = false,
    @Json(name = "allowAttachments") val allowAttachments: Boolean = true,
    @Json(name = "showName") val showName: Boolean = true,
    @Json(name = "showSubject") val showSubject: Boolean = true,
)

data class BeaconMessagingApi(
    @Json(name = "authType") val authType: BeaconAuthType = BeaconAuthType.basic,
    @Json(name = "chatEnabled") val chatEnabled: Boolean = false,
    @Json(name = "messagingEnabled") val messagingEnabled: Boolean = true,
    @Json(name = "showPreviousMessages") val showPreviousMessages: Boolean = true,
    @Json(name = "contactForm") val contactForm: ContactFormConfigApi = ContactFormConfigApi(),
    @Json(name = "chat") val chat: BeaconChatConfigApi = BeaconChatConfigApi(),
)

/** The beacon's settings as its server gives them; an empty id means no beacon was found. */
data class BeaconConfigApi(
    @Json(name = "id") val id: String = "",
    @Json(name = "docsEnabled") val docsEnabled: Boolean = true,
    @Json(name = "messagingEnabled") val messagingEnabled: Boolean = true,
    @Json(name = "display") val display: BeaconDisplayApi = BeaconDisplayApi(),
    @Json(name = "messaging") val messaging: BeaconMessagingApi = BeaconMessagingApi(),
    @Json(name = "labels") val labels: Map<String, String> = emptyMap(),
) {
    fun isValid(): Boolean = id.isNotEmpty()
}

sealed class ArticleApi {
    data class ArticleDocPreview(
        @Json(name = "id") val id: String,
        @Json(name = "title") val title: String,
        @Json(name = "preview") val preview: String = "",
        @Json(name = "url") val url: String = "",
    ) : ArticleApi()

    data class ArticleLinkPreview(
        @Json(name = "title") val title: String,
        @Json(name = "url") val url: String,
    ) : ArticleApi()
}

data class PagingApi(
    @Json(name = "page") val page: Int = 1,
    @Json(name = "pages") val pages: Int = 1,
    @Json(name = "count") val count: Int = 0,
) {
    val hasMore: Boolean get() = page < pages
}

data class ArticleSearchResponseApi(
    @Json(name = "items") val items: List<ArticleApi.ArticleDocPreview> = emptyList(),
    @Json(name = "paging") val paging: PagingApi = PagingApi(),
)

data class ArticleDetailsApi(
    @Json(name = "id") val id: String,
    @Json(name = "title") val name: String,
    @Json(name = "text") val text: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "related") val related: List<ArticleApi.ArticleDocPreview> = emptyList(),
    @Json(name = "deviceHasLeftFeedback") val deviceHasLeftFeedback: Boolean? = null,
) {
    /** The related articles' URLs, each with its article's id: a tapped link to one opens it here. */
    val allLinkedArticleUrls: Map<String, String> get() = related.filter { it.url.isNotEmpty() }.associate { it.url to it.id }
}

/** A suggestion is an article (it has an id) or a plain link. */
data class ArticleSuggestionApi(
    @Json(name = "id") val id: String? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
)

data class ItemsApi<T>(
    @Json(name = "items") val items: List<T> = emptyList(),
)

data class BeaconAgentApi(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "initials") val initials: String = "",
    @Json(name = "photo") val photo: String? = null,
)

data class CustomFieldApi(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "label") val label: String = "",
    @Json(name = "type") val type: String = "text",
    @Json(name = "required") val required: Boolean = false,
    @Json(name = "options") val options: List<String> = emptyList(),
)

data class CountApi(@Json(name = "count") val count: Int = 0)

data class TokenApi(@Json(name = "token") val token: String = "")

data class StatusApi(@Json(name = "status") val status: String = "")

data class RegisterPushTokenRequestBodyApi(@Json(name = "token") val token: String)

data class SubscribePushRequestBodyApi(@Json(name = "deviceId") val deviceId: String)
