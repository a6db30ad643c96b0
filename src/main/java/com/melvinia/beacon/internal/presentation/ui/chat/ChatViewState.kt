package com.melvinia.beacon.internal.presentation.ui.chat

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.chatstate.ChatUiStatus
import auth.credential.ParcelableCreator
import chat.helpbot.ChatState as ChatStatus
import chatmodel.AssignedAgent
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import app.ui.observer.ValueHolder
import model.AttachmentUi
import model.ChatEventUi
import java.io.Serializable

/**
 * The chat screen's state: where the chat stands, the agents who may answer, the list's items, the
 * agent who joined, and how the chat ended. EMPTY is the state before anything loaded.
 */
data class ChatViewState @JvmOverloads constructor(
    val state: ChatUiStatus,
    val agents: List<BeaconAgent>,
    val messages: List<ChatEventUi>,
    val agentAssigned: AssignedAgent?,
    val attachmentsEnabled: Boolean,
    val showReconnecting: Boolean,
    val showAgentTyping: Boolean,
    val endChatWithGoodbye: Boolean,
    val endChatAction: ChatSelectedItem?,
    val loading: Boolean = false,
    val isTyping: Boolean = false,
) : Parcelable {

    val hasMessages: Boolean get() = messages.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(state.name)
        out.writeInt(agents.size)
        agents.forEach { out.writeSerializable(it as? Serializable) }
        out.writeInt(messages.size)
        messages.forEach { out.writeSerializable(it as? Serializable) }
        out.writeSerializable(agentAssigned)
        out.writeInt(if (attachmentsEnabled) 1 else 0)
        out.writeInt(if (showReconnecting) 1 else 0)
        out.writeInt(if (showAgentTyping) 1 else 0)
        out.writeInt(if (endChatWithGoodbye) 1 else 0)
        out.writeParcelable(endChatAction, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatViewState> = ParcelableCreator(11) as Parcelable.Creator<ChatViewState>

        @JvmField
        val EMPTY = ChatViewState(ChatUiStatus.INITIAL, emptyList(), emptyList(), null, false, false, false, false, null)
    }
}

/** How a chat ended, as the ended chat shows it. */
abstract class ChatSelectedItem : Parcelable {
    override fun describeContents(): Int = 0
}

/** The customer ended a chat no agent had joined. */
object ChatEmptyState : ChatSelectedItem() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<ChatEmptyState> = ParcelableCreator(6) as Parcelable.Creator<ChatEmptyState>
}

/** The chat ended unanswered. */
object ChatNoneState : ChatSelectedItem() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<ChatNoneState> = ParcelableCreator(7) as Parcelable.Creator<ChatNoneState>
}

/** The chat ended with both sides' flags. */
data class ChatToggleEvent(val first: Boolean, val second: Boolean) : ChatSelectedItem() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (first) 1 else 0)
        out.writeInt(if (second) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatToggleEvent> = ParcelableCreator(8) as Parcelable.Creator<ChatToggleEvent>
    }
}

/** The chat ended on an error. */
data class ChatErrorEvent(val error: Throwable?) : ChatSelectedItem() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(error)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatErrorEvent> = ParcelableCreator(9) as Parcelable.Creator<ChatErrorEvent>
    }
}

/** The customer ended the chat, after confirming or not. */
data class ChatFlagEvent(val confirmed: Boolean) : ChatSelectedItem() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (confirmed) 1 else 0)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatFlagEvent> = ParcelableCreator(10) as Parcelable.Creator<ChatFlagEvent>
    }
}

/** The chat ended with the agent who had joined, whom the customer may rate. */
data class RatingChatEnd(val agent: AssignedAgent?) : ChatSelectedItem() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(agent)
}

/** What the chat screen asks of its reducer. */
sealed class Action

data class VisibilityChanged(val visible: Boolean) : Action()
data class ChatStateChanged(val status: ChatStatus) : Action()
data class MessagesLoaded(val events: List<ChatEventDao.EventFull>) : Action()
data class SendText(val text: String) : Action()
data class RetryMessage(val text: String) : Action()
object ChatClicked : Action()
data class AttachmentSelected(val attachment: AttachmentUi) : Action()
data class UriSelected(val uri: Uri) : Action()
data class LinkTapped(val url: String) : Action()
data class LinkOpened(val url: String) : Action()
object ReloadRequested : Action()
object ResetRequested : Action()
object BackRequested : Action()
object ScrollRequested : Action()
data class EndChatRequested(val confirmed: Boolean) : Action()
object CloseRequested : Action()

/** What the chat screen is told once. */
sealed class ChatEffect

object ActivityVisible : ChatEffect()
object ClearInput : ChatEffect()
object ShowChatEndConfirmationDialog : ChatEffect()
object ShowCloseDenialDialog : ChatEffect()
object NoAgentsAvailable : ChatEffect()

/** A session state that is no agent event. */
object NoAgentEvent : chat.ChatState()

/**
 * The agent events (agents loaded, agent joined, chat finished) among the session's states, each
 * wrapped to be handled once; the other states carry none.
 */
internal fun Any?.toAgentEvent(): ValueHolder = ValueHolder((this as? chat.ChatState) ?: NoAgentEvent)
