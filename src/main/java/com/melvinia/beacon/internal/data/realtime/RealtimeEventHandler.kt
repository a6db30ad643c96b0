/*
 * Routes realtime chat events: the raw event name and payload are parsed into a RealtimeEventData
 * variant, and a matching private handler either drops the event or launches a coroutine on one
 * shared background scope to run the relevant use case. Message, end-of-chat and agent-left events
 * are first checked against the chat store, so events for chats it does not hold are ignored. The
 * agent-left and inactivity handlers send help-bot typing messages. The end-of-chat and agent-left
 * handlers also move the chat state machine.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.presentation.extensions.formatName
import com.melvinia.beacon.ui.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import chat.AgentJoinHandler
import logging.LogHolder
import chat.ChatModel.ChatEndReason
import chat.ChatModel.ChatSessionState
import pr.AgentTypingUseCase
import pr.MessageAddedUseCase
import pr.MessageUpdatedUseCase
import chat.helpbot.ChatStateMachine
import chat.helpbot.HelpBotTypingSender
import chat.helpbot.Idle
import chatdata.ChatRepository
import chatstore.ChatStateStore
import chatstore.PreferenceChatStateStore

class RealtimeEventHandler(
    private val chatRepository: ChatRepository,
    private val parser: RealtimeEventParser,
    private val chatState: ChatStateMachine,
    private val helpBot: HelpBotTypingSender,
    private val agentTypingUseCase: AgentTypingUseCase,
    private val messageAddedUseCase: MessageAddedUseCase,
    private val messageUpdatedUseCase: MessageUpdatedUseCase,
    private val chatDatastore: ChatStateStore,
    private val startChatUseCase: AgentJoinHandler,
    ioContext: CoroutineContext = Dispatchers.IO
) {

    /**
     * Every launched coroutine is a child of this supervisor, so one event's failure does not
     * cancel coroutines started for other events.
     */
    private val job = SupervisorJob()
    /**
     * Uncaught failures in launched coroutines end here, and only the message is logged; a
     * throwable with a null message logs an empty string.
     */
    private val logExceptionHandler = CoroutineExceptionHandler { _, t ->
        LogHolder.error(t.message.orEmpty())
    }
    private val backgroundScope = CoroutineScope(ioContext + job + logExceptionHandler)

    /**
     * Parsing and the chat-ownership checks run on the caller's thread; only the work after them
     * is launched. With the default IO dispatcher, coroutines from consecutive events can run
     * concurrently, so they may finish in a different order from the one in which the events
     * arrived.
     */
    fun handle(eventName: String, data: String) {

        when (val eventData = parser.parse(eventName, data)) {
            is RealtimeEventData.AddMessage -> {
                handleMessagedAdded(eventData.eventId, eventData.chatId)
            }
            is RealtimeEventData.UpdateMessage -> {
                handleMessageUpdated(eventData.eventId, eventData.chatId)
            }
            is RealtimeEventData.InactivityCustomer -> {
                handleInactivityCustomer()
            }
            is RealtimeEventData.AgentJoined -> {
                handleAgentAdded(eventData.agent)
            }
            is RealtimeEventData.EndChat -> {
                handleChatEnded(eventData)
            }
            is RealtimeEventData.AgentLeft -> {
                handleAgentLeftChat(eventData.chatId)
            }
            is RealtimeEventData.AgentTyping -> {
                handleAgentTyping(eventData.isNote)
            }
            is RealtimeEventData.AgentTypingStopped -> {
                handleAgentTypingStopped(eventData.isNote)
            }
            else -> {
                // Any other parsed variant is only logged as a warning, with no state change.
                LogHolder.warn("$eventData")
            }
        }
    }

    private fun handleMessagedAdded(eventId: String, chatId: String) {
        // An event for a chat the store does not hold is dropped without launching anything.
        val isOurChat = chatDatastore.hasChat(chatId)
        if (isOurChat) {
            backgroundScope.launch {
                messageAddedUseCase.execute(eventId)
            }
        }
    }

    private fun handleMessageUpdated(eventId: String, chatId: String) {
        val isOurChat = chatDatastore.hasChat(chatId)
        if (isOurChat) {
            backgroundScope.launch {
                messageUpdatedUseCase.repository.updateMessage(eventId)
            }
        }
    }

    private fun handleInactivityCustomer() {
        backgroundScope.launch {
            with(helpBot) {
                // The resource id, the configured prompt and a literal English fallback are all
                // passed to chatbotConfig.getString, and its result is the text sent as a help-bot
                // typing event.
                val chatbotInactivityPrompt = chatbotConfig.config.chatbotInactivityPrompt
                sendHelpBotTypingEvent(
                    chatbotConfig.getString(
                        R.string.hs_beacon_chat_bot_inactivity_prompt,
                        chatbotInactivityPrompt,
                        "Since the chat has gone idle, I'll end this chat in a few minutes."
                    )
                )
            }
        }
    }

    private fun handleAgentAdded(agent: UserApi) {
        backgroundScope.launch {
            LogHolder.info("$agent")
            // Unlike the message and end-of-chat handlers, this path has no chat-ownership check.
            startChatUseCase.onAgentJoined(agent)
        }
    }

    private fun handleChatEnded(realtimeEventData: RealtimeEventData.EndChat) {
        if (chatDatastore.hasChat(realtimeEventData.chatId)) {
            backgroundScope.launch {
                // The stored chat state is read straight from the shared preferences
                val prefs = (chatState.storage as PreferenceChatStateStore).prefs
                // valueOf throws for a stored string that is not a ChatSessionState constant name.
                // For example, a stored "STARTED" keeps the event's own reason, while any other
                // state, such as AWAITING_AGENT, ends the chat as STALE_UNASSIGNED.
                val wasChatManagedByBeacon = ChatSessionState.valueOf(
                    prefs.getStringOrEmpty("com.melvinia.beacon.CHAT_STATE", "IDLE")
                ) == ChatSessionState.STARTED
                val reason = if (wasChatManagedByBeacon) {
                    realtimeEventData.reason
                } else {
                    ChatEndReason.STALE_UNASSIGNED
                }
                chatState.finish(reason)
            }
        }
    }

    private fun handleAgentLeftChat(chatId: String) {
        val isOurChat = chatDatastore.hasChat(chatId)
        if (isOurChat) {
            backgroundScope.launch {
                val customer = chatRepository.loadUser()
                LogHolder.debug(customer.toString())

                // If loadUser returns null, an empty name is substituted into both templates.
                val userNameFormatted = customer?.displayName.orEmpty()

                with(helpBot) {

                    val chatbotConfigMessageTemplate = chatbotConfig.config.chatbotAgentDisconnectedMessage
                    val chatbotConfigMessage = chatbotConfigMessageTemplate.formatName(userNameFormatted)

                    // The literal fallback has its own "{{ name }}" placeholder and is formatted
                    // with the same name as the configured template, so both candidates passed to
                    // getString refer to the same person.
                    val helpBotT9nTemplate = "{{ name }} has disconnected from the chat. It’s possible they lost " +
                        "their internet connection, so I’m looking for someone else to take over. Sorry for the delay!"
                    val helpBotT9n = helpBotT9nTemplate.formatName(userNameFormatted)

                    sendHelpBotTypingEvent(
                        chatbotConfig.getString(
                            R.string.hs_beacon_chat_bot_agent_disconnected_message,
                            chatbotConfigMessage,
                            helpBotT9n
                        )
                    )
                }

                // This runs after the disconnect message is sent: the stored state goes back to
                // AWAITING_AGENT and Idle is posted to the state machine's events.
                chatState.storage.setState(ChatSessionState.AWAITING_AGENT)
                chatState.events.postValue(Idle.INSTANCE)
            }
        }
    }

    private fun handleAgentTyping(isNote: Boolean) {
        // Typing while writing a note is ignored here and in the stop handler, so only non-note
        // typing changes the agent-typing flag.
        if (!isNote) {
            backgroundScope.launch {
                agentTypingUseCase.setAgentTyping(true)
            }
        }
    }

    private fun handleAgentTypingStopped(isNote: Boolean) {
        if (!isNote) {
            backgroundScope.launch {
                agentTypingUseCase.setAgentTyping(false)
            }
        }
    }
}
