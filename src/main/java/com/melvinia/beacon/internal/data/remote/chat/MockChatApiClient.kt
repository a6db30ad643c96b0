/*
 * Implements ChatApiClient with canned responses in place of network calls. Some results are built
 * in code, and others are parsed from JSON files under json/ in the app's assets. Several calls
 * suspend for 1.5 seconds through waitABit before answering, so callers see a delay like a real
 * request would have. No state is kept between calls: every envelope and user is rebuilt on each
 * call, with timestamps taken from nowUTCFormattedToApi at that moment.
 */
package com.melvinia.beacon.internal.data.remote.chat

import android.content.res.AssetManager
import com.melvinia.beacon.internal.data.extensions.nowUTCFormattedToApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.squareup.moshi.Moshi as JsonParser
import kotlinx.coroutines.delay
import logging.LogHolder
import okio.buffer
import okio.source
import com.squareup.moshi.Types as ActivityUtils
import java.io.IOException

class MockChatApiClient(
    private val assetManager: AssetManager,
    private val parser: JsonParser
) : ChatApiClient {

    // Returns null when the asset can't be read or parsed; close failures are only printed.
    private fun <T> readFileAs(file: String, clazz: Class<T>): T? {
        // Opening is split from parsing so that an open failure returns before any source exists,
        // and the finally block below only closes a source that was actually created.
        val source = try {
            val inputSource = assetManager.open("json/${file}.json")
            inputSource.source().buffer()
        } catch (e: IOException) {
            return null
        }
        try {
            // The parser's adapter for the requested class decodes straight from the buffered okio
            // source, and an IOException from malformed or truncated JSON yields null.
            return parser.adapter(clazz).fromJson(source)
        } catch (e: IOException) {
            return null
        } finally {
            try {
                source.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override suspend fun startChat(
        chatId: String,
        firstMessage: String,
        events: List<TimelineEvent>,
        deviceId: String,
        sessionAttributes: Map<String, String>
    ): ChatEnvelopeApi {
        LogHolder.logger.d()

        waitABit()

        // The envelope comes from json/chat_envelope.json, so its contents do not depend on
        // chatId, firstMessage or the other arguments.
        return readFileAs("chat_envelope", ChatEnvelopeApi::class.java)!!
    }

    override suspend fun sendBeaconClosedEvent(): UserApi {
        return UserApi(1L, AuthorType.customer, null, null, null)
    }

    override suspend fun getAllChatEvents(): List<ChatEventApi> {
        return emptyList()
    }

    override suspend fun getAvailableAgents(): List<BeaconAgent> {
        val fooAgent = sampleAgentAuthor()
        // UserApi's name and initials are nullable, so an empty name and "MK" are used if they are
        // absent; with the sample values the agent becomes id 1, "foo", "SA".
        return listOf(BeaconAgent(1, fooAgent.displayName.orEmpty(), fooAgent.initials ?: "MK", fooAgent.photo))
    }

    override suspend fun rateChat(rating: Int, comments: String) {
    }

    override suspend fun getMessageEventCount(): Long = 10

    override suspend fun getChatEvent(eventId: String): ChatEventApi {
        // Every event is read from json/event.json and only its id is replaced, so two calls with
        // different ids return events that differ in nothing else.
        return readFileAs("event", ChatEventApi::class.java)!!.copy(id = eventId)
    }

    override suspend fun addAttachment(chatId: String, attachmentApi: ChatAttachmentApi): ChatEventApi {
        TODO("AddAttachment not mocked!")
    }

    override suspend fun getChat(chatId: String): ChatEnvelopeApi {
        waitABit()
        // Unlike startChat, this envelope is built in code and echoes the requested chatId.
        return mockChatEnvelope(chatId)
    }

    override suspend fun endChat(): ChatEnvelopeApi {
        LogHolder.logger.d()

        waitABit()
        // The id here is fixed rather than tied to any chat, and lastUpdatedAt gets a current
        // timestamp, unlike in mockChatEnvelope.
        return ChatEnvelopeApi(
            id = "FOOBAR",
            createdAt = nowUTCFormattedToApi(),
            seenAt = nowUTCFormattedToApi(),
            lastUpdatedAt = nowUTCFormattedToApi(),
            transcriptUrl = null,
            contact = mockCustomer(),
            allowedChannels = listOf("pusher-private-55494", "pusher-presence-55494")
        )
    }

    override suspend fun addMessage(
        chatId: String,
        messageId: String,
        message: String,
        attachments: List<ChatAttachmentApi>
    ): ChatEnvelopeApi {
        LogHolder.logger.d()

        waitABit()

        // Returns the same envelope as getChat for this chatId, so the message and attachments are
        // not reflected in it.
        return mockChatEnvelope(chatId)
    }

    private fun mockChatEnvelope(id: String): ChatEnvelopeApi {
        return ChatEnvelopeApi(
            id = id,
            createdAt = nowUTCFormattedToApi(),
            seenAt = nowUTCFormattedToApi(),
            lastUpdatedAt = "",
            transcriptUrl = null,
            contact = mockCustomer(),
            allowedChannels = listOf(
                "pusher-private-55494",
                "pusher-presence-55494"
            )
        )
    }

    private fun mockCustomer(): UserApi {
        return UserApi(
            id = 213,
            type = AuthorType.customer,
            displayName = "Boom broom",
            initials = "PH",
            photo = ""
        )
    }

    private fun sampleAgentAuthor(): UserApi {
        return UserApi(
            id = 2L,
            type = AuthorType.agent,
            displayName = "foo",
            initials = "SA",
            photo = "https://cdn.example/users/sample-agent.jpg"
        )
    }

    override fun pusherAuth(socketId: String, channelName: String): Map<String, RealtimeChannelApi> {
        ActivityUtils.newParameterizedType(
            Map::class.java,
            String::class.java,
            RealtimeChannelApi::class.java
        )
        return emptyMap()
    }

    /**
     * Waits 1500 ms; delay suspends without blocking the thread and is cancelled along with the
     * calling coroutine.
     */
    private suspend fun waitABit() {
        delay(1500)
    }
}
