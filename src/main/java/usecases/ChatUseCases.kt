package usecases

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import attachment.AttachmentInfo
import chat.AgentJoinHandler
import chat.AttachmentSender
import chat.ChatDataReset
import chat.ChatMessageSender
import chat.ChatModel.ChatSessionState
import chat.ChatStartCoordinator
import chat.ChatStateProvider
import chat.CreateResult
import chat.LineItemSender
import chat.LocalChatEventCreator
import chat.TypingSender
import chat.helpbot.ChatStateMachine
import chatdata.ChatEventRepository
import chatdata.ChatLocalSource
import chatdata.DataSource
import chatstore.PreferenceChatStateStore
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.presentation.extensions.formatName
import com.melvinia.beacon.ui.R
import app.dispatch4.ChatHeaderStrings
import logging.LogHolder
import model.AttachmentUi
import navigation.ChatNavigator

/** The agents who may answer, or the agent who joined, as the chat's session now has them. */
class AgentsLoadedAction(private val provider: ChatStateProvider, private val machine: ChatStateMachine) {
    suspend operator fun invoke() {
        machine.events.postValue(provider.loadChatState())
    }
}

/** While the chat waits, an agent the chat API already assigned joins it. */
class AgentAssignedAction(private val localSource: ChatLocalSource, private val joinHandler: AgentJoinHandler) {
    suspend operator fun invoke() {
        val agent = runCatching { localSource.loadChatEnvelope(DataSource.REMOTE)?.agent }.getOrNull()
        if (agent?.id != null) joinHandler.onAgentJoined(agent)
    }
}

/** The chat's end shows as a line of the chat: who ended it. */
class AgentLeftAction(
    private val lineItemSender: LineItemSender,
    private val repository: ChatEventRepository,
    private val strings: ChatHeaderStrings,
) {
    suspend operator fun invoke(endChatTitle: String?) {
        repository.dao.deleteEvent("HELP_BOT_IS_TYPING_EVENT_ID")
        if (endChatTitle == null) return
        val text = strings.resources.getString(R.string.hs_beacon_chat_ended_by).formatName(endChatTitle)
        lineItemSender.sendLineItem(text)
    }
}

class AttachmentAction(private val context: Context, private val sender: AttachmentSender) {
    suspend operator fun invoke(uri: Uri) = sender.uploadAttachment(uri, AttachmentInfo(context, uri))
}

/**
 * A message of the customer. Without a chat (chatActive false) it waits in the list while a chat
 * is started with it; a chat that asks for the e-mail takes the text as the e-mail first.
 */
class MessageAction(
    private val sender: ChatMessageSender,
    private val coordinator: ChatStartCoordinator,
    private val machine: ChatStateMachine,
    private val localEventCreator: LocalChatEventCreator,
    private val errorHandler: ChatErrorHandler,
) {
    suspend operator fun invoke(text: String, chatActive: Boolean = true) {
        if (machine.stateStore.state() == ChatSessionState.MISSING_EMAIL) {
            if (localEventCreator.createLocalEvent(text.trim()) == CreateResult.CREATED) startChat()
            return
        }
        sender.sendMessage(text, ChatEventStatus.TO_UPLOAD)
        if (!chatActive) startChat()
    }

    private suspend fun startChat() {
        try {
            coordinator.startChat()
        } catch (t: Throwable) {
            errorHandler.handleChatCreationError(t) { LogHolder.error(it.toString()) }
        }
    }
}

class NotificationAction(val chatStateStore: PreferenceChatStateStore, val notificationManager: NotificationManagerCompat)

/** Clears the chat's data for a new chat. */
class RatingAction(private val reset: ChatDataReset) {
    suspend operator fun invoke() = reset.resetChat()
}

/** A message that failed goes out again. */
class RetryAction(private val sender: ChatMessageSender) {
    suspend operator fun invoke(text: String) = sender.sendMessage(text, ChatEventStatus.TO_UPLOAD)
}

class TypingAction(private val typingSender: TypingSender) {
    suspend operator fun invoke() = typingSender.sendTypingStatus(true)
}

/** A file or link of the chat opens outside it. */
class UnfurledMediaAction(private val navigator: ChatNavigator) {
    operator fun invoke(attachment: AttachmentUi) = navigator.openAttachment(attachment)

    operator fun invoke(url: String) = navigator.openLink(url)
}

/** The customer left the chat screen while a chat goes on: the chat API is told. */
class UserSessionAction(private val chatApi: ChatApiClient, private val machine: ChatStateMachine) {
    suspend operator fun invoke() {
        if (machine.isStateActive()) runCatching { chatApi.sendBeaconClosedEvent() }
    }
}
