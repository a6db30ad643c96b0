/*
 * Turns chat screen actions, realtime chat-state changes and stored chat events into ChatViewState
 * updates and one-off effects. onStart wires three inputs: the DAO's event stream feeds
 * MessagesLoaded, the state machine's events reach handleAgentEvent, and the synchronizer restarts
 * when the chat is already active. reduce handles each action by dispatching a copy of
 * currentState, emitting an effect, or launching a use case on reducerScope. Endings from both
 * Finished and FinishedState go through handleChatEnded, which picks a rating state or ENDED.
 * endChat and CloseRequested end the chat locally, and stopRealtime is the shared way to halt
 * synchronization.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import chatdata.AuthorMapper
import chatdata.ChatEventRepository
import chat.ChatModel.ChatEndReason
import chatmodel.AssignedAgent
import model.AttachmentUi as ChatAttachment
import model.ChatEventUi as ChatEvents
import model.MessageUi as ChatMessage
import model.UnfurledMediaUi as UnfurledLink
import app.chatstate.ChatUiStatus.AGENTS_LOADED
import app.chatstate.ChatUiStatus.AGENT_ASSIGNED
import app.chatstate.ChatUiStatus.AGENT_LEFT
import app.chatstate.ChatUiStatus.AWAITING_AGENT
import app.chatstate.ChatUiStatus.ENDED
import app.chatstate.ChatUiStatus.MESSAGE
import app.chatstate.ChatUiStatus.RATE_CHAT
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewState as ChatState
import com.melvinia.beacon.internal.presentation.ui.chat.ChatEmptyState as UserEndUnassigned
import com.melvinia.beacon.internal.presentation.ui.chat.ChatNoneState as StaleUnassigned
import com.melvinia.beacon.internal.presentation.ui.chat.ChatFlagEvent as ChatEndCause
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import chat.helpbot.AwaitingAgent
import chat.helpbot.ChatStateMachine
import chat.helpbot.Created
import chat.helpbot.Finished
import chat.helpbot.HelpBotTypingSender
import chat.helpbot.Idle
import chat.helpbot.Loading
import chat.helpbot.Started
import chatstate.Stopped
import com.melvinia.beacon.internal.data.extensions.formatToApi
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.realtime.ChatEventSynchronizerService
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.presentation.extensions.isImage
import com.melvinia.beacon.ui.R
import com.melvinia.common.mvi.MviReducer
import kotlin.math.abs
import kotlinx.coroutines.launch
import navigation.ChatNavigator
import app.ui.observer.ResultObserver
import store.ViewModelScope
import app.beacon.SdkSettings
import strings.BeaconCoreResources
import app.dispatch4.ChatHeaderStrings
import usecases.AgentAssignedAction
import chat.ChatState as AgentEvent
import usecases.AgentLeftAction
import usecases.AgentsLoadedAction
import usecases.AttachmentAction
import chat.EndChatUseCase as ChatEndAction
import chat.FinishedState
import chat.InitialState
import usecases.MessageAction
import usecases.NotificationAction
import usecases.RatingAction
import usecases.RetryAction
import chat.StartedState
import usecases.TypingAction
import usecases.UnfurledMediaAction
import usecases.UserSessionAction
import androidx.lifecycle.asLiveData as toLiveData

/**
 * Most dependencies are only used inside reducerScope.launch, so reduce does not wait for those
 * use cases to finish and their results arrive later through the observed streams or state.
 */
class ChatReducer(
    scope: ViewModelScope,
    val realtimeState: ChatStateMachine,
    val configProvider: SdkSettings,
    val chatEventSource: HelpBotTypingSender,
    val chatEventRepository: ChatEventRepository,
    val authorMapper: AuthorMapper,
    val chatEventSynchronizer: ChatEventSynchronizerService,
    val agentsLoadedAction: AgentsLoadedAction,
    val agentAssignedAction: AgentAssignedAction,
    val messageAction: MessageAction,
    val typingAction: TypingAction,
    val attachmentAction: AttachmentAction,
    val unfurledMediaAction: UnfurledMediaAction,
    val agentLeftAction: AgentLeftAction,
    val ratingAction: RatingAction,
    val chatEndAction: ChatEndAction,
    private val errorHandler: ChatErrorHandler,
    private val resourceProvider: BeaconCoreResources,
    private val chatNavigator: ChatNavigator,
    val userSessionAction: UserSessionAction,
    val notificationAction: NotificationAction,
    val retryAction: RetryAction,
    val stringProvider: ChatHeaderStrings
) : MviReducer<Action, ChatState, ChatEffect>(scope) {

    override val stateKey: String = SCREEN_NAME

    /**
     * Every emission of the stored event list is reduced as MessagesLoaded against the current
     * state, which rebuilds the whole message list rather than appending.
     */
    private val chatEventObserver = Observer<List<ChatEventDao.EventFull>> { events ->
        reduce(MessagesLoaded(events), currentState)
    }
    /**
     * Keeps the LiveData built in the last onStart so the next onStart can detach
     * chatEventObserver from it first; without that, an old and a new source would both feed the
     * same observer.
     */
    private var storedEventsLiveData: LiveData<List<ChatEventDao.EventFull>>? = null

    /**
     * Each realtime state-machine event is mapped to an AgentEvent before it reaches the observer
     * below.
     */
    private val chatEventLiveData = realtimeState.events
        .map { it.toAgentEvent() }
    /**
     * Forwards this reducer and the mapped event, cast to AgentEvent, to the static
     * handleAgentEvent.
     */
    private val chatEventObserverWrapper = ResultObserver { event: Any? -> handleAgentEvent(this, event as AgentEvent) }

    /**
     * Runs on each start of the owner: it swaps in a fresh stored-events subscription, subscribes
     * to realtime events, resumes syncing if needed and clears the chat's notification.
     */
    override fun onStart(owner: LifecycleOwner) {
        storedEventsLiveData?.removeObserver(chatEventObserver)
        storedEventsLiveData = chatEventRepository.dao
            .observeChatEventsWithAuthor()
            .toLiveData()
            .also { it.observe(owner, chatEventObserver) }
        chatEventLiveData.observe(owner, chatEventObserverWrapper)
        // Synchronization is resumed here only for an active chat; otherwise the Created branch
        // starts it later.
        if (realtimeState.isStateActive()) {
            chatEventSynchronizer.start()
        }
        // Clear the notification shown for the current chat, if any
        val chatId = notificationAction.chatStateStore.chatId.takeUnless { it.isBlank() }
        // The notification id is the absolute value of the chat id's hash code; a blank chat id
        // skips the cancel.
        if (chatId != null) {
            notificationAction.notificationManager
                .cancel(abs(chatId.hashCode()))
        }
    }

    /**
     * ChatState.EMPTY is also the value compared against when the screen is hidden and when a chat
     * ends.
     */
    override fun createInitialState(): ChatState = ChatState.EMPTY

    override fun reduce(action: Action, previousState: ChatState) {
        when (action) {
            is VisibilityChanged -> {
                // A visible screen emits ActivityVisible; a hidden one starts the user session
                // action only while the state still equals ChatState.EMPTY, and otherwise does
                // nothing.
                if (action.visible) emit(ActivityVisible) else {
                    if (currentState == ChatState.EMPTY) {
                        reducerScope.launch { userSessionAction.invoke() }
                    }
                }
            }

            is ChatStateChanged -> {
                when (val chatState = action.status) {
                    is Started -> {
                        // Builds the assigned agent inside authorMapper's scope from the fields of
                        // the Started state's agent.
                        val assignedAgent = with(authorMapper) {
                            AssignedAgent(
                                id = chatState.agent.id,
                                type = chatState.agent.type,
                                name = chatState.agent.displayName,
                                initials = chatState.agent.initials,
                                photo = chatState.agent.photo
                            )
                        }

                        // Whether attachments are enabled comes from the chat settings, not from
                        // the Started state.
                        val hasAnyAttachmentsAvailable =
                            configProvider.chatSettings.allowAttachments

                        // Also clears showReconnecting, so the reconnecting flag is dropped as
                        // soon as an agent is assigned.
                        dispatch(
                            currentState.copy(
                                state = AGENT_ASSIGNED,
                                agentAssigned = assignedAgent,
                                attachmentsEnabled = hasAnyAttachmentsAvailable,
                                showReconnecting = false
                            )
                        )
                    }

                    is Finished -> {
                        // Stops the synchronizer directly, then handleChatEnded chooses between
                        // rating and ENDED; its ENDED path calls stopRealtime, which stops it
                        // again.
                        chatEventSynchronizer.stop()
                        handleChatEnded(chatState.reason)
                    }

                    is Created -> {
                        // Agents are loaded in the background while synchronization starts right
                        // away.
                        reducerScope.launch { agentsLoadedAction.invoke() }
                        chatEventSynchronizer.start()
                    }

                    is Stopped -> {
                        stopRealtime()
                    }

                    is AwaitingAgent -> {
                        reducerScope.launch { agentAssignedAction.invoke() }
                    }

                    is Idle -> {
                        // Chooses the state from whether an agent was held: with no agent it
                        // becomes AWAITING_AGENT, with one it becomes AGENT_LEFT; in both cases
                        // the agent, typing and reconnecting flags are cleared.
                        val state =
                            if (currentState.agentAssigned == null) AWAITING_AGENT else AGENT_LEFT
                        dispatch(
                            currentState.copy(
                                state = state,
                                agentAssigned = null,
                                showAgentTyping = false,
                                showReconnecting = false
                            )
                        )
                    }

                    is Loading -> {
                        // Runs the typing sender's use case on reducerScope.
                        reducerScope.launch { chatEventSource.invoke() }
                    }
                }
            }

            is MessagesLoaded -> {
                val events = action.events
                when {
                    // An empty list dispatches nothing, so the messages already in the state stay
                    // as they are.
                    events.isEmpty() -> {}
                    // Messages are rebuilt only while typing or when not loading; a loading state
                    // that is not typing ignores the emission.
                    currentState.isTyping || !currentState.loading -> {
                        val messages = if (events.isNotEmpty()) {
                            // Each stored event expands to zero or more UI items, and its
                            // neighbours drive grouping; for authors A, A, B the middle event gets
                            // sameAuthor true and sameAuthorNext false.
                            events.flatMapIndexed { index, eventFull ->
                                val eventBefore = if (index == 0) null else events[index - 1]
                                val eventAfter = if (index + 1 >= events.size) null else events[index + 1]

                                mutableListOf<ChatEvents>().apply {
                                    val chatEvent = eventFull.event
                                    val author = eventFull.author

                                    val sameAuthor = eventBefore?.author == author
                                    val sameAuthorNext = eventAfter?.author == author

                                    // True only when the previous event is a lineItem, so the
                                    // first event always gets false; the value becomes
                                    // displayTopSpacing.
                                    val isLineItemEvent = eventBefore?.event
                                        ?.let { it.type == ChatEventType.lineItem }
                                        ?: false

                                    // The same mapped author is shared by the message, its
                                    // attachments and its unfurled media.
                                    val phrodoAuthor = authorMapper(author)
                                    // A non-empty body decides whether a text message is emitted.
                                    val hasBody = chatEvent.body.isNullOrEmpty().not()
                                    val status = chatEvent.status

                                    // Attachments are kept only for RECEIVED, SENT or FAILED
                                    // events, so any other status yields none; missing fields fall
                                    // back to empty strings and a size of 1.
                                    val attachments: List<ChatAttachment> = eventFull.attachments
                                        .mapIndexedNotNull { position, attachmentDB ->
                                            when {
                                                status == ChatEventStatus.RECEIVED ||
                                                status == ChatEventStatus.SENT ||
                                                status == ChatEventStatus.FAILED -> {
                                                    // timestampEnabled works out to sameAuthor or
                                                    // hasBody or position above 0, so only the first
                                                    // attachment of a body-less event whose author
                                                    // differs from the previous one hides its timestamp;
                                                    // isFirstInConsecutiveAttachmentsList takes
                                                    // sameAuthorNext.
                                                    ChatAttachment(
                                                        id = attachmentDB.id,
                                                        eventId = chatEvent.id,
                                                        status = status,
                                                        author = phrodoAuthor,
                                                        name = attachmentDB.name ?: "",
                                                        url = attachmentDB.url ?: "",
                                                        size = attachmentDB.size ?: 1L,
                                                        mime = attachmentDB.mime ?: "",
                                                        thumbnailUrl = attachmentDB.thumbnailUrl,
                                                        timestampEnabled = !(!sameAuthor && !hasBody && position == 0),
                                                        isFirstInConsecutiveAttachmentsList = sameAuthorNext,
                                                        localUri = attachmentDB.localUri,
                                                        attachmentStatus = attachmentDB.status,
                                                        isUnfurledMediaFile = false
                                                    )
                                                }

                                                else -> null
                                            }
                                        }

                                    // Keeps media with a mime type whose description is non-empty,
                                    // or, when the description is null, whose mime is an image; an
                                    // image with description "" is dropped, while one with a null
                                    // description is kept.
                                    val unfurledMedia = eventFull.unfurledMedia
                                        .filter { unfurledMediaDB ->
                                            unfurledMediaDB.mime?.let { mime ->
                                                unfurledMediaDB.description?.isNotEmpty() ?: mime.isImage()
                                            } ?: false
                                        }.map { unfurledMediaDB ->
                                            val mime = unfurledMediaDB.mime ?: ""

                                            val isImage = mime.isImage()
                                            val hasNoDescription = unfurledMediaDB.description.isNullOrEmpty()

                                            // After the filter only images with a null description
                                            // reach this branch and become attachment items
                                            // flagged as unfurled media with status Finished;
                                            // every other kept item becomes an UnfurledLink.
                                            if (isImage && hasNoDescription) {
                                                ChatAttachment(
                                                    unfurledMediaDB.id(),
                                                    chatEvent.id,
                                                    status = status,
                                                    author = phrodoAuthor,
                                                    url = unfurledMediaDB.url,
                                                    name = unfurledMediaDB.title ?: "",
                                                    size = 1L,
                                                    thumbnailUrl = unfurledMediaDB.thumbnailUrl,
                                                    timestampEnabled = true,
                                                    isFirstInConsecutiveAttachmentsList = false,
                                                    attachmentStatus = ChatAttachmentStatus.Finished,
                                                    localUri = null,
                                                    mime = mime,
                                                    isUnfurledMediaFile = true
                                                )
                                            } else {
                                                UnfurledLink(
                                                    id = unfurledMediaDB.id(),
                                                    status = status,
                                                    author = phrodoAuthor,
                                                    url = unfurledMediaDB.url,
                                                    type = unfurledMediaDB.type ?: "",
                                                    title = unfurledMediaDB.title ?: "",
                                                    description = unfurledMediaDB.description ?: "",
                                                    thumbnailUrl = unfurledMediaDB.thumbnailUrl ?: "",
                                                    mime = mime,
                                                    html = unfurledMediaDB.html ?: ""
                                                )
                                            }
                                        }

                                    // Typing-message events produce a message even with a null or
                                    // empty body, in which case the text is empty.
                                    if (hasBody || chatEvent.type == ChatEventType.isTypingMessage) {
                                        val message = ChatMessage(
                                            id = chatEvent.id,
                                            type = chatEvent.type,
                                            status = chatEvent.status,
                                            text = chatEvent.body ?: "",
                                            createdAt = chatEvent.createdAt.formatToApi(),
                                            isFirstMessageConsecutiveAuthor = sameAuthor,
                                            isLastMessageConsecutiveAuthor = sameAuthorNext,
                                            displayTopSpacing = isLineItemEvent,
                                            author = phrodoAuthor,
                                            isTyping = chatEvent.isUpdatingATypingEvent
                                        )

                                        add(message)
                                    }

                                    // Attachments and then media follow the message, so an event's
                                    // text comes before its files and link previews.
                                    addAll(attachments)
                                    addAll(unfurledMedia)
                                }
                            }
                        } else emptyList()

                        // Replaces the whole message list on every rebuild and moves the state to
                        // MESSAGE.
                        dispatch(
                            currentState.copy(
                                state = MESSAGE,
                                messages = messages
                            )
                        )
                    }
                }
            }

            is SendText -> {
                val hasAgentActiveInConversation = realtimeState.isStateActive()
                val hasMessages = currentState.hasMessages
                // With no active chat and no messages, the text goes to the message use case with
                // false and the input is not cleared; otherwise it is sent and ClearInput is
                // emitted.
                if (!hasAgentActiveInConversation && !hasMessages) {
                    reducerScope.launch { messageAction.invoke(action.text, false) }
                } else {
                    reducerScope.launch { messageAction.invoke(action.text) }
                    emit(ClearInput)
                }
            }

            is RetryMessage -> {
                // Resends the given text through the retry use case.
                reducerScope.launch { retryAction.invoke(action.text) }
            }

            is ChatClicked -> reducerScope.launch { userSessionAction.invoke() }

            is AttachmentSelected -> {
                reducerScope.launch { unfurledMediaAction.invoke(action.attachment) }
            }

            is UriSelected -> {
                reducerScope.launch { attachmentAction.invoke(action.uri) }
            }

            is LinkTapped -> reducerScope.launch { unfurledMediaAction.invoke(action.url) }
            is LinkOpened -> reducerScope.launch { unfurledMediaAction.invoke(action.url) }

            is ReloadRequested -> {
                // Reloading runs the same agents use case as the Created state.
                reducerScope.launch { agentsLoadedAction.invoke() }
            }

            is ResetRequested -> {
                reducerScope.launch { ratingAction.invoke() }
            }

            is BackRequested -> {
                // Back calls endChat unconfirmed directly, skipping the confirmation and typing
                // checks of EndChatRequested.
                endChat(confirmed = false)
            }

            is ScrollRequested -> {
                reducerScope.launch { typingAction.invoke() }
            }

            is EndChatRequested -> {
                val closeConfirmed = action.confirmed
                // The checks run in order. An active chat asks for confirmation until it is given. A
                // typing state refuses to close. Only otherwise does the chat end with the
                // caller's flag.
                when {
                    !closeConfirmed && realtimeState.isStateActive() -> {
                        emit(ShowChatEndConfirmationDialog)
                    }

                    currentState.isTyping -> {
                        emit(ShowCloseDenialDialog)
                    }

                    else -> {
                        endChat(closeConfirmed)
                    }
                }
            }

            is CloseRequested -> {
                // Stops synchronization and marks the state ENDED without running the end-chat use
                // case.
                stopRealtime()
                dispatch(
                    currentState.copy(state = ENDED)
                )
            }
        }
    }

    /**
     * Maps an end reason to an end action and a title, tells agentLeftAction, then either shows
     * the rating step or ends the chat.
     */
    fun handleChatEnded(reason: ChatEndReason) {
        // Ignores endings while nothing is loaded yet or the screen is still loading.
        if (currentState == ChatState.EMPTY || currentState.loading) return

        // Builds a RatingChatEnd lazily from whichever agent is assigned when it is called.
        val chatTitle = { RatingChatEnd(currentState.agentAssigned) }
        var endChatTitle: String? = null

        // Only AGENT_END_CHAT and USER_END_CHAT set a title; the two unassigned reasons get their
        // own end states and any unlisted reason falls back to RatingChatEnd with a null title.
        val endChatAction = when (reason) {
            ChatEndReason.AGENT_END_CHAT -> {
                val agentName = currentState.agentAssigned?.name
                endChatTitle = agentName
                chatTitle()
            }

            ChatEndReason.USER_END_CHAT_UNASSIGNED -> UserEndUnassigned
            ChatEndReason.STALE_UNASSIGNED -> StaleUnassigned

            // Emits NoAgentsAvailable and returns before agentLeftAction and before any state
            // change.
            ChatEndReason.NO_AGENTS_AVAILABLE -> {
                emit(NoAgentsAvailable)
                return
            }

            ChatEndReason.USER_END_CHAT -> {
                // The title is looked up with the configured label and a literal fallback.
                val you = stringProvider.labels.you
                endChatTitle = stringProvider.get(R.string.hs_beacon_you, you, "You")
                chatTitle()
            }

            else -> chatTitle()
        }

        // Runs for every reason except NO_AGENTS_AVAILABLE; for STALE_UNASSIGNED, for example, the
        // title passed is null.
        reducerScope.launch { agentLeftAction.invoke(endChatTitle) }

        // All three must hold: e.g. USER_END_CHAT_UNASSIGNED yields UserEndUnassigned, which is
        // not a RatingChatEnd, so it always ends without the goodbye.
        val shouldDisplayGoodbye =
            configProvider.config.messaging.chat.ratingsEnabled &&
                endChatAction is RatingChatEnd &&
                currentState.agentAssigned != null

        // The rating path leaves synchronization running; only the ENDED path below stops it.
        if (shouldDisplayGoodbye) {
            dispatch(
                currentState.copy(
                    state = RATE_CHAT,
                    endChatWithGoodbye = true,
                    endChatAction = endChatAction
                )
            )
        } else {
            stopRealtime()

            dispatch(
                currentState.copy(
                    state = ENDED,
                    endChatAction = endChatAction
                )
            )
        }
    }

    /**
     * Ends the chat locally only when the state machine is not active, recording the confirmed
     * flag in ChatEndCause; an active chat keeps its state here.
     */
    fun endChat(confirmed: Boolean) {
        if (!realtimeState.isStateActive()) {
            stopRealtime()

            dispatch(
                currentState.copy(
                    state = ENDED,
                    endChatAction = ChatEndCause(confirmed)
                )
            )
        }

        // The end-chat use case is launched in both cases, after any local state change.
        reducerScope.launch { chatEndAction.invoke() }
    }

    /**
     * Stops the synchronizer inside reducerScope.launch, so the stop happens asynchronously,
     * unlike the direct stop in the Finished branch.
     */
    fun stopRealtime() {
        reducerScope.launch { chatEventSynchronizer.stop() }
    }

    companion object {
        private const val SCREEN_NAME = "CHAT_SCREEN"

        /**
         * Static entry for mapped realtime events, taking the reducer explicitly so the observer
         * can call it.
         */
        @JvmStatic
        fun handleAgentEvent(reducer: ChatReducer, agentEvent: AgentEvent) {
            when (agentEvent) {
                is InitialState -> {
                    // Loaded agents replace the list and any previous endChatAction is cleared so
                    // an earlier ending does not linger.
                    reducer.dispatch(
                        reducer.currentState.copy(
                            state = AGENTS_LOADED,
                            agents = agentEvent.agents as List<BeaconAgent>,
                            endChatAction = null
                        )
                    )
                }

                is StartedState -> {
                    // Takes agent and attachment settings from the event itself and clears any
                    // previous endChatAction.
                    reducer.dispatch(
                        reducer.currentState.copy(
                            state = AGENT_ASSIGNED,
                            agentAssigned = agentEvent.assignedAgent,
                            attachmentsEnabled = agentEvent.attachmentsEnabled,
                            endChatAction = null
                        )
                    )
                }

                is FinishedState -> {
                    // Finished events share handleChatEnded with the ChatStateChanged path; any
                    // other AgentEvent is ignored.
                    reducer.handleChatEnded(agentEvent.reason)
                }

                else -> {
                    // no-op
                }
            }
        }
    }
}
