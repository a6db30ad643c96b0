package com.melvinia.beacon.internal.data.realtime

import chat.ChatModel.ChatEndReason
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.squareup.moshi.Json

/** The realtime events of a chat, by the names the channel sends them under. */
enum class EventType(val eventName: String) {
    MESSAGE_ADDED("chat.message.added"),
    MESSAGE_UPDATED("chat.message.updated"),
    AGENT_JOINED("chat.agent.joined"),
    CHAT_ENDED("chat.ended"),
    CHAT_ENDED_INACTIVE("chat.ended.inactive"),
    EVENT_ADDED("chat.event.added"),
    CUSTOMER_INACTIVE("chat.customer.inactive"),
    USER_TYPING("client-user.typing"),
    USER_STOPPED_TYPING("client-user.stopped-typing"),
    UNKNOWN("");

    companion object {
        fun fromEventName(eventName: String): EventType = values().firstOrNull { it != UNKNOWN && it.eventName == eventName } ?: UNKNOWN
    }
}

/** The actions a chat.event.added event may carry. */
enum class EventAction(val actionName: String) {
    AGENT_DISCONNECTED("agent-disconnected"),
    UNKNOWN("");

    companion object {
        fun fromActionName(actionName: String): EventAction = values().firstOrNull { it != UNKNOWN && it.actionName == actionName } ?: UNKNOWN
    }
}

data class RealTimeEventApi(
    @Json(name = "eventId") val eventId: String? = null,
    @Json(name = "chatId") val chatId: String? = null,
    @Json(name = "action") val action: String? = null,
)

data class RealTimeEventApiWrapper(@Json(name = "data") val data: RealTimeEventApi? = null)

data class RealTimeTypingEvent(
    @Json(name = "user") val user: UserApi? = null,
    @Json(name = "isNote") val isNote: Boolean = false,
)

/** A realtime event as the chat handles it. */
sealed class RealtimeEventData {
    data class AddMessage(val chatId: String, val eventId: String) : RealtimeEventData()
    data class UpdateMessage(val chatId: String, val eventId: String) : RealtimeEventData()
    object InactivityCustomer : RealtimeEventData()
    data class AgentJoined(val agent: UserApi) : RealtimeEventData()
    data class EndChat(val chatId: String, val reason: ChatEndReason) : RealtimeEventData()
    data class AgentLeft(val chatId: String) : RealtimeEventData()
    data class AgentTyping(val isNote: Boolean) : RealtimeEventData()
    data class AgentTypingStopped(val isNote: Boolean) : RealtimeEventData()
    object Unsupported : RealtimeEventData()
    object ParsingError : RealtimeEventData()
}
