/*
 * Turns a realtime event name and its JSON payload into a RealtimeEventData value. parse maps the
 * name to an EventType and hands the payload to one helper per type. Each helper decodes the
 * payload with one of three Moshi adapters that are built once in the constructor, then checks the
 * fields it needs. Missing required fields give ParsingError, unhandled types give Unsupported,
 * and any Exception raised while decoding is logged and also becomes ParsingError rather than
 * reaching the caller.
 */
package com.melvinia.beacon.internal.data.realtime

import com.squareup.moshi.Moshi as JsonParser
import com.squareup.moshi.JsonAdapter as ParserProvider
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import chat.ChatModel.ChatEndReason
import logging.Logger

class RealtimeEventParser(parser: JsonParser) {
    /**
     * Shared by parseMessage, parseEventAdded and parseRealTimeEventForChatId, because all three
     * read the same wrapper shape with a nested data object.
     */
    private val realTimeEventParser: ParserProvider<RealTimeEventApiWrapper> =
        parser.adapter(RealTimeEventApiWrapper::class.java)
    private val userApiParser: ParserProvider<UserApi> = parser.adapter(UserApi::class.java)
    private val realTimeTypingEventParser: ParserProvider<RealTimeTypingEvent> =
        parser.adapter(RealTimeTypingEvent::class.java)

    /**
     * Returns a result for every Exception-based failure: the try around the whole dispatch means
     * a malformed payload in any helper ends at the catch below.
     */
    fun parse(eventName: String, data: String): RealtimeEventData {
        return try {
            when (val eventType: EventType = EventType.fromEventName(eventName)) {
                EventType.MESSAGE_ADDED,
                EventType.MESSAGE_UPDATED -> parseMessage(data, eventType)

                EventType.AGENT_JOINED -> parseAgentJoined(data)

                EventType.CHAT_ENDED,
                EventType.CHAT_ENDED_INACTIVE -> parseChatEnded(data, eventType)

                EventType.EVENT_ADDED -> parseEventAdded(data)

                EventType.CUSTOMER_INACTIVE -> RealtimeEventData.InactivityCustomer

                EventType.USER_TYPING -> parseTypingEvent(data, true)
                EventType.USER_STOPPED_TYPING -> parseTypingEvent(data, false)

                else -> RealtimeEventData.Unsupported
            }
        } catch (e: Exception) {
            // Logging happens before the fallback value, so the cause of a decode failure is kept
            // even though the caller only sees ParsingError.
            Logger.exception(e.message, e)
            RealtimeEventData.ParsingError
        }
    }

    private fun parseMessage(data: String, eventType: EventType): RealtimeEventData {
        val realTimeEventApiWrapper = realTimeEventParser.fromJson(data)
        val eventId = realTimeEventApiWrapper?.data?.eventId
        val chatId = realTimeEventApiWrapper?.data?.chatId

        // isNullOrEmpty rejects both null and empty strings, so a payload with eventId "" and
        // chatId "42" gives ParsingError, not AddMessage.
        return if (!eventId.isNullOrEmpty() && !chatId.isNullOrEmpty()) {
            when (eventType) {
                EventType.MESSAGE_ADDED -> RealtimeEventData.AddMessage(chatId, eventId)
                EventType.MESSAGE_UPDATED -> RealtimeEventData.UpdateMessage(chatId, eventId)
                else -> RealtimeEventData.Unsupported
            }
        } else {
            RealtimeEventData.ParsingError
        }
    }

    private fun parseAgentJoined(data: String): RealtimeEventData {
        val userApi = userApiParser.fromJson(data)
        // Only the id is checked, but the whole decoded UserApi is passed on, so its other fields
        // may still be null.
        return if (userApi?.id != null) {
            RealtimeEventData.AgentJoined(userApi)
        } else {
            RealtimeEventData.ParsingError
        }
    }

    private fun parseChatEnded(data: String, eventType: EventType): RealtimeEventData {
        val chatId = parseRealTimeEventForChatId(data)
        return if (chatId.isNullOrEmpty()) {
            RealtimeEventData.ParsingError
        } else {
            // The event type alone picks the reason: CHAT_ENDED_INACTIVE gives
            // STALE_USER_ACTIVITY, and CHAT_ENDED gives AGENT_END_CHAT.
            val reason: ChatEndReason = if (eventType == EventType.CHAT_ENDED_INACTIVE) {
                ChatEndReason.STALE_USER_ACTIVITY
            } else {
                ChatEndReason.AGENT_END_CHAT
            }
            RealtimeEventData.EndChat(chatId, reason)
        }
    }

    private fun parseEventAdded(data: String): RealtimeEventData {
        val realTimeEventApi = realTimeEventParser.fromJson(data)
        val action = realTimeEventApi?.data?.action
        val chatId = realTimeEventApi?.data?.chatId

        // Unlike parseMessage, this check accepts empty strings, so an action of "" still reaches
        // fromActionName.
        return if (action != null && chatId != null) {
            val eventAction = EventAction.fromActionName(action)
            when (eventAction) {
                // AGENT_DISCONNECTED is the only recognised action; every other action decodes
                // without error but yields Unsupported.
                EventAction.AGENT_DISCONNECTED -> RealtimeEventData.AgentLeft(chatId)
                else -> RealtimeEventData.Unsupported
            }
        } else {
            RealtimeEventData.ParsingError
        }
    }

    private fun parseTypingEvent(data: String, isTyping: Boolean): RealtimeEventData {
        val realTimeTypingEvent = realTimeTypingEventParser.fromJson(data)
        // A user must be present for the event to count, but only the isNote flag is carried into
        // the result.
        return if (realTimeTypingEvent?.user != null) {
            if (isTyping) {
                RealtimeEventData.AgentTyping(realTimeTypingEvent.isNote)
            } else {
                RealtimeEventData.AgentTypingStopped(realTimeTypingEvent.isNote)
            }
        } else {
            RealtimeEventData.ParsingError
        }
    }

    /**
     * Returns null when the JSON decodes to null or has no data or chatId, and parseChatEnded
     * treats that as ParsingError.
     */
    private fun parseRealTimeEventForChatId(data: String): String? {
        return realTimeEventParser.fromJson(data)?.data?.chatId
    }
}
