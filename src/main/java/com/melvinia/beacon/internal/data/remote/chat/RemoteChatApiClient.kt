/*
 * Implements the chat API client by forwarding each operation to ChatApiService and unwrapping the
 * result with getOrThrow, so a failed request reaches the caller as an exception. Every call
 * except the agent lookup sends a bearer header built from the chat token held in the chat state
 * store's preferences. Calls tied to a visitor take the visitor id from that same store. Both
 * injected stores are cast to concrete types on use, so any other implementation fails with
 * ClassCastException at call time. Event history is gathered page by page into a single list.
 */
package com.melvinia.beacon.internal.data.remote.chat

import app.dispatch4.MultipartFactory as AttachmentHelper
import chatstore.ChatStateStore
import chatstore.PreferenceChatStateStore
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import app.beacon.BeaconCore
import okhttp3.MultipartBody
import app.beacon.SdkSettings
import java.io.FileNotFoundException
import java.io.IOException

class RemoteChatApiClient(
    private val datastore: SdkSettings,
    private val chatApiService: ChatApiService,
    private val chatDatastore: ChatStateStore,
    private val attachmentHelper: AttachmentHelper
) : ChatApiClient {

    /**
     * The token is read from preferences on every call rather than cached, so a token saved after
     * construction is used by the next request.
     */
    private fun createChatAuthHeader() =
        "Bearer ${(chatDatastore as PreferenceChatStateStore).prefs.getStringOrEmpty("com.melvinia.beacon.CHAT_TOKEN")}"

    /**
     * Builds the multipart form for realtime channel authorisation. The channel name is sent as
     * the first element of an indexed array field.
     */
    private fun createRealtimeAuthRequestBody(
        socketId: String,
        channelName: String
    ): MultipartBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("socket_id", socketId)
            .addFormDataPart("channel_name[0]", channelName)
            .build()
    }

    /**
     * Appends each page to the caller's list and recurses using the page number the server reports
     * plus one. For example, if page 1 returns hasMore with page 1, the next call asks for page 2.
     * If page 2 has no more, the list holding both pages is returned. A failure on any page
     * throws, and the events gathered so far are discarded.
     */
    private suspend fun getChatEventsWithPagination(
        page: Int,
        totalResults: MutableList<ChatEventApi>
    ): List<ChatEventApi> {
        val response =
            chatApiService.getChatEvents(
                chatToken = createChatAuthHeader(),
                visitorId = (chatDatastore as PreferenceChatStateStore).visitorId(),
                page = page
            ).getOrThrow()

        totalResults.addAll(response.results)

        if (response.pagination.hasMore) {
            // in case there are more events to be fetched, perform the call recursively
            // starting at the next page until there is no more data available
            return getChatEventsWithPagination(
                page = response.pagination.page + 1,
                totalResults = totalResults
            )
        }

        return totalResults
    }

    @Throws(FileNotFoundException::class)
    override suspend fun addAttachment(
        chatId: String,
        attachmentApi: ChatAttachmentApi
    ): ChatEventApi {
        // Without a local uri there is nothing to upload, so this throws before any network
        // request is made.
        val localUri = attachmentApi.localUri ?: throw FileNotFoundException()
        // The file is packed as a multipart part under the array field name "attachments[]".
        return chatApiService.addAttachments(
            createChatAuthHeader(),
            chatId,
            attachmentHelper.create(localUri, attachmentApi.fileName, "attachments[]")
        ).getOrThrow()
    }

    override suspend fun addMessage(
        chatId: String,
        messageId: String,
        message: String,
        attachments: List<ChatAttachmentApi>
    ): ChatEnvelopeApi = chatApiService.addMessage(
        chatToken = createChatAuthHeader(),
        chatId = chatId,
        clientId = messageId,
        payload = AddMessageRequestBodyApi(
            clientId = messageId,
            text = message,
            attachments = attachments
        )
    ).getOrThrow()

    override suspend fun endChat(): ChatEnvelopeApi = chatApiService.endChat(
        createChatAuthHeader(),
        visitorId = (chatDatastore as PreferenceChatStateStore).visitorId()
    ).getOrThrow()

    /**
     * Authenticates with the session token and app id from the SDK settings instead of the chat
     * token, and returns only the agent list from the response.
     */
    override suspend fun getAvailableAgents(): List<BeaconAgent> = chatApiService
        .availableAgents(
            sessionToken = (datastore as BeaconCore).sessionToken(),
            appId = (datastore as BeaconCore).appId()
        )
        .getOrThrow()
        .agents

    override suspend fun getChat(chatId: String): ChatEnvelopeApi = chatApiService.getChat(
        chatToken = createChatAuthHeader(),
        chatId = chatId
    ).getOrThrow()

    override suspend fun getChatEvent(
        eventId: String
    ): ChatEventApi = chatApiService.getChatEvent(
        chatToken = createChatAuthHeader(),
        visitorId = (chatDatastore as PreferenceChatStateStore).visitorId(),
        eventId = eventId
    ).getOrThrow()

    override suspend fun getMessageEventCount(): Long {
        // The count response is a map keyed by visitor id.
        val response = chatApiService.getCount(
            createChatAuthHeader(),
            visitorId = (chatDatastore as PreferenceChatStateStore).visitorId()
        ).getOrThrow()
        // If the map has no entry for this visitor, the count is 0.
        return response.results[(chatDatastore as PreferenceChatStateStore).visitorId()] ?: 0
    }

    override suspend fun rateChat(
        rating: Int,
        comments: String
    ) {
        chatApiService.rateChat(
            chatToken = createChatAuthHeader(),
            visitorId = (chatDatastore as PreferenceChatStateStore).visitorId(),
            payload = ChatRatingRequestBodyApi(
                comments = comments ?: "",
                code = rating
            )
        ).getOrThrow()
    }

    override suspend fun sendBeaconClosedEvent(): UserApi = chatApiService.sendBeaconClosedEvent(
        chatToken = createChatAuthHeader(), visitorId = (chatDatastore as PreferenceChatStateStore).visitorId()
    ).getOrThrow()

    @Throws(ChatApiThrowable::class)
    override suspend fun startChat(
        chatId: String,
        firstMessage: String,
        events: List<TimelineEvent>,
        deviceId: String,
        sessionAttributes: Map<String, String>
    ): ChatEnvelopeApi {
        // Timeline events are converted to their API form, and answers are always sent empty.
        val payload = StartChatRequestBodyApi(
            clientId = firstMessage,
            events = TimelineEvent.convertTimelineEventListForApi(events),
            answers = emptyList(),
            deviceId = deviceId,
            sessionAttributes = sessionAttributes
        )

        return chatApiService.startChat(
            chatToken = createChatAuthHeader(),
            chatId = chatId,
            payload = payload
        ).getOrThrow()
    }

    /**
     * Begins at FIRST_PAGE with a fresh list, so each call returns the full history without
     * leftovers from an earlier call.
     */
    override suspend fun getAllChatEvents(): List<ChatEventApi> =
        getChatEventsWithPagination(FIRST_PAGE, ArrayList())

    @Throws(ChatApiThrowable::class, IOException::class)
    override fun pusherAuth(
        socketId: String,
        channelName: String
    ): Map<String, RealtimeChannelApi> = chatApiService.pusherAuth(
        createChatAuthHeader(),
        createRealtimeAuthRequestBody(socketId, channelName)
    ).execute().getOrThrow()

    companion object {
        private const val FIRST_PAGE = 1
    }
}
