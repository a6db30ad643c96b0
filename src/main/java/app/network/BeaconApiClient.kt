/*
 * Adapts the remote help-desk service to the BeaconApi contract, filling in the beacon id, device
 * id and an auth header from SdkSettings on every request. Failure handling comes in three styles:
 * search, article and suggestion calls match three result cases and rethrow the carried error;
 * Response-based calls throw ApiException on non-2xx codes, and some of them map 404 to an empty
 * or false result; the rest return the service result unchanged. The class keeps no mutable state
 * of its own. Stored credentials are read at call time, so changes to them apply to the next
 * request.
 */
package app.network

import android.net.Uri
import app.beacon.SdkSettings
import app.dispatch4.EventTracker
import app.dispatch4.MultipartFactory
import com.bumptech.glide.g
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.ArticleSearchResponseApi
import com.melvinia.beacon.internal.core.model.BeaconArticlesSuggestionConverter
import com.melvinia.beacon.internal.core.model.BeaconAuthType
import com.melvinia.beacon.internal.core.model.RegisterPushTokenRequestBodyApi
import com.melvinia.beacon.internal.core.model.SubscribePushRequestBodyApi
import com.melvinia.beacon.internal.data.remote.BeaconUiApiService
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.ConversationBody
import com.melvinia.beacon.internal.domain.model.ConversationReplyBody
import com.melvinia.beacon.internal.domain.model.CustomerBody
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.model.BeaconUser
import model.AttachmentItem
import model.FormFieldValues
import result.ErrorResult
import result.HttpFailure
import result.Success
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty

class BeaconApiClient(
    private val config: SdkSettings,
    private val api: BeaconUiApiService,
    private val analytics: EventTracker,
    private val multipartFactory: MultipartFactory,
    private val suggestionConverter: BeaconArticlesSuggestionConverter
): BeaconApi {
    /**
     * On success the result's meta goes to analytics before the data is returned. Both failure
     * cases rethrow the error they already carry, so callers see the original exception rather
     * than an ApiException.
     */
    override suspend fun searchArticles(page: Int, query: String): ArticleSearchResponseApi {
        return when (val result = api.search(config.beaconId(), query, page).g()) {
            is Success -> {
                analytics.track(result.meta)
                result.data
            }
            is HttpFailure -> throw result.error
            is ErrorResult -> throw result.error
        }
    }

    override suspend fun countConversations(): Int {
        val response = api.conversationsCount(buildAuthHeader(), config.beaconId())
        return when {
            // A successful response with a null body also counts as 0.
            response.isSuccessful -> response.body()?.count ?: 0
            // A 404 is read as "no conversations", so a 404 returns 0 and a 500 throws.
            response.code() == 404 -> 0
            else -> throw ApiException(response)
        }
    }

    /**
     * Returns true only on a 2xx code and false on 404; every other code throws. The device id
     * travels in the body, which ties the subscription to this device.
     */
    override suspend fun subscribeToConversation(conversationId: String): Boolean {
        val response = api.subscribeToConversation(
            authToken = buildAuthHeader(),
            accountId = config.beaconId(),
            conversationId = conversationId,
            subscribePushRequestBody = SubscribePushRequestBodyApi(deviceId = config.deviceId())
        )

        return when {
            response.isSuccessful -> true
            response.code() == 404 -> false
            else -> throw ApiException(response)
        }
    }

    override suspend fun createConversation(
        formFieldValues: FormFieldValues,
        attachments: ArrayList<String>,
        timelineEvents: List<TimelineEvent>,
        customFields: LinkedHashMap<String, String>,
    ): String {

        val apiTimelineEvents = TimelineEvent.convertTimelineEventListForApi(timelineEvents)

        // The arguments are positional, so their order must follow ConversationBody's declaration:
        // subject, message, type, attachments, channel, events, custom fields.
        val conversationBody = ConversationBody(
            formFieldValues.subject,
            formFieldValues.message,
            formFieldValues.type,
            attachments,
            formFieldValues.channel,
            apiTimelineEvents,
            customFields
        )

        val response =
            api.createConversation(buildAuthHeader(), config.beaconId(), conversationBody)
        if (response.isSuccessful) {
            // The new conversation's id comes only from the Resource-ID response header. A 2xx
            // without that header falls through to the throw, so callers never receive a missing
            // id.
            response.headers()["Resource-ID"]?.let { return it }
        }
        throw ApiException(response)
    }

    override suspend fun sendArticleFeedback(articleId: String, feedback: ArticleFeedbackBodyApi) {
        // Feedback is sent without an auth header; only the beacon id, article id and device id
        // identify the sender.
        val response =
            api.articleFeedback(config.beaconId(), articleId, config.deviceId(), feedback)

        if (!response.isSuccessful) {
            throw ApiException(response)
        }
    }

    /**
     * The service result is returned as is, with no status check here.
     */
    override suspend fun downloadAttachment(attachmentId: String) =
        api.downloadAttachment(attachmentId)

    override suspend fun replyToConversation(
        conversationId: String,
        message: String,
        attachments: List<String>
    ) {
        // The conversation id is passed as the service's threadId parameter.
        val response = api.sendReply(
            authToken = buildAuthHeader(),
            accountId = config.beaconId(),
            threadId = conversationId,
            body = ConversationReplyBody(message, attachments)
        )

        if (!response.isSuccessful) {
            throw ApiException(response)
        }
    }

    override suspend fun markThreadAsRead(conversationId: String, threadId: String) {
        val response = api.markConversationThreadAsRead(
            authToken = buildAuthHeader(),
            accountId = config.beaconId(),
            conversationId = conversationId,
            threadId = threadId
        )

        if (!response.isSuccessful) {
            throw ApiException(response)
        }
    }

    override suspend fun fetchChatToken(customerId: String): String {
        // The token field is read directly, and this method checks no status.
        return api.chatToken(
            buildAuthHeader(),
            config.beaconId(),
            config.deviceId(),
            customerId
        ).token
    }

    override suspend fun createBeaconSession() =
        api.beacon(getUrl(BEACON_SESSION_URL))

    override suspend fun fetchAnonymousChatToken(): String {
        // Unlike fetchChatToken, no auth header or customer id is sent.
        return api.anonymousChatToken(
            config.beaconId(),
            config.deviceId()
        ).token
    }

    override suspend fun downloadThreadAttachment(threadId: String, attachmentId: String) =
        api.downloadThreadAttachment(buildAuthHeader(), config.beaconId(), threadId, attachmentId)


    /**
     * Agents, suggestions and the session use URLs relative to the API base URL, with the beacon id substituted
     * by getUrl.
     */
    override suspend fun listAgents() = api.agents(getUrl(AGENTS_URL)).items

    override suspend fun getArticle(articleId: String): ArticleDetailsApi {
        // Follows the same three-case handling as searchArticles, including the analytics call on
        // success.
        return when (val result =
            api.article(config.beaconId(), articleId, config.deviceId()).g()) {
            is Success -> {
                analytics.track(result.meta)
                result.data
            }
            is HttpFailure -> throw result.error
            is ErrorResult -> throw result.error
        }
    }

    override suspend fun registerPushToken(token: String): Boolean {
        // The app id is read from preferences on each call. As in subscribeToConversation, a 404
        // yields false rather than an exception.
        val response = api.registerPushToken(
            authToken = buildAuthHeader(),
            accountId = config.beaconId(),
            deviceId = config.deviceId(),
            appId = appId(),
            registerPushTokenRequestBody = RegisterPushTokenRequestBodyApi(token = token)
        )

        return when {
            response.isSuccessful -> true
            response.code() == 404 -> false
            else -> throw ApiException(response)
        }
    }

    override suspend fun uploadAttachment(attachment: AttachmentItem): String {
        // The part is built from the stored original URI and file name under the form field name
        // "file".
        val attachmentPart =
            multipartFactory.create(Uri.parse(attachment.originalUri), attachment.fileName(), "file")

        val response = api.uploadAttachment(
            buildAuthHeader(),
            config.beaconId(),
            attachmentPart
        )

        if (!response.isSuccessful) {
            throw ApiException(response)
        }

        // Even after a 2xx, a missing Resource-Id header throws, so the returned upload id is
        // never null.
        return response.headers()["Resource-Id"] ?: throw ApiException(response)
    }

    override suspend fun listConversations(page: Int) =
        api.conversations(buildAuthHeader(), config.beaconId(), page)

    override suspend fun listConversationThreads(
        page: Int,
        conversationId: String
    ) = api.conversationThreads(buildAuthHeader(), config.beaconId(), conversationId, page)

    override suspend fun listCustomFields() =
        api.customFields(config.beaconId()).items

    override suspend fun getConversation(conversationId: String) =
        api.conversation(buildAuthHeader(), config.beaconId(), conversationId)

    /**
     * Only the status of the identify response is returned; the user's fields map one to one onto
     * CustomerBody.
     */
    override suspend fun identifyCustomer(user: BeaconUser) =
        api.identifyCustomer(
            buildAuthHeader(),
            config.beaconId(),
            CustomerBody(user.name, user.company, user.jobTitle, user.avatar, user.attributes)
        ).status

    override suspend fun fetchArticleSuggestions() =
        when (val result = api.suggestions(getUrl(SUGGESTIONS_URL)).g()) {
            is Success -> result.data.items.map(suggestionConverter::map)
            is HttpFailure -> throw result.error
            is ErrorResult -> throw result.error
        }

    // Uses the signature in secure mode when one is stored, otherwise the device id.
    private fun buildAuthHeader(): String {
        // Both values are read anew on each call, so an email or signature stored later is used on
        // the next request.
        val email = config.sharedPreferences.getStringOrEmpty("com.melvinia.beacon.EMAIL")
        val signature = config.sharedPreferences.getStringOrEmpty("com.melvinia.beacon.SIGNATURE")

        return when {
            // The signature form is chosen only when the auth type is not basic and the signature
            // is non-empty. With basic auth, the DeviceId form is sent even if a signature is
            // stored.
            config.config.messaging.authType !== BeaconAuthType.basic && signature.isNotEmpty() -> {
                "Beacon Email=$email,Signature=$signature"
            }
            else -> "Beacon Email=$email,DeviceId=${config.deviceId()}"
        }
    }

    /**
     * The beacon id fills the single %s. For example, with the beacon id "abc", AGENTS_URL becomes
     * "v1/abc/agents".
     */
    private fun getUrl(urlFormat: String) = String.format(urlFormat, config.beaconId())

    private fun appId() = config.sharedPreferences.getStringOrEmpty("com.melvinia.beacon.APP_ID")

    /**
     * Each format holds exactly one %s, which getUrl fills with the beacon id.
     */
    companion object {
        private const val BEACON_SESSION_URL = "v1/%s"
        private const val SUGGESTIONS_URL = "v1/%s/docs/suggestions"
        private const val AGENTS_URL = "v1/%s/agents"
    }
}
