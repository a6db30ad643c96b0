/*
 * Turns reply-screen actions into view states and one-off events, keeping the current ReplyForm in
 * a field that each form action copies and writes back. LoadForm builds that form once from the
 * contact form config and the conversation's stored draft, and ValidateForm, DeleteAttachment,
 * ShowSearch and putAttachment then work on it. SendReply and AttachmentSelected run as coroutines
 * on a scope whose exception handler resets the view to Idle. While a send runs, sendPending makes
 * CloseScreen show loading instead of saving the draft and closing.
 */
package com.melvinia.beacon.internal.presentation.ui.reply

import app.chat.action.AttachmentSelected
import app.chat.action.CloseScreen
import app.chat.action.DeleteAttachment
import app.chat.action.LoadForm
import app.chat.action.SendReply
import app.chat.action.ShowSearch
import app.chat.action.ValidateForm
import model.AttachmentItem
import beaconmvi.ActionHost as Action
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import reply.CloseReplyScreen
import reply.ReplyCancelled
import reply.ReplyDiscarded
import reply.ReplyForm
import reply.ReplyLoading
import reply.ReplySent
import conversation.ChatViewModel
import draft.DraftStore
import events.EventSink
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.beacon.SdkSettings
import app.state.HomeAction
import state.HomeIdle as Idle
import state.HomeNoOp as Ignored
import kotlin.coroutines.CoroutineContext

internal class ComposeReplyReducer(
    private val viewStateStore: ChatViewModel,
    private val configProvider: SdkSettings,
    val draftStore: DraftStore,
    private val eventSink: EventSink
) : BaseBeaconViewStateReducer() {

    /**
     * Set by LoadForm and replaced by every copy; DeleteAttachment, ShowSearch and putAttachment
     * read it unchecked, so LoadForm must have run first.
     */
    private lateinit var form: ReplyForm
    /**
     * True from the moment a send coroutine starts until its finally block, even when the send
     * throws.
     */
    private var sendPending = false
    /**
     * The draft text stored for the conversation when the form was built, passed into the form
     * unchanged.
     */
    private lateinit var originalDraft: String

    /**
     * Passed as the form's draft text at load and again on every ValidateForm.
     */
    private val initialDraft: String = ""

    private val uiContext: CoroutineContext = Dispatchers.Main
    private val ioContext: CoroutineContext = Dispatchers.IO

    // Scope without a Job, so a failed coroutine does not cancel later ones
    private val scope: CoroutineScope = object : CoroutineScope {
        // An uncaught failure in any coroutine launched here resets the view state to Idle.
        override val coroutineContext: CoroutineContext =
            CoroutineExceptionHandler { _, _ ->
                setViewState(Idle)
            }
    }

    override fun handleAction(action: Action, viewState: HomeAction) {
        when (action) {
            is LoadForm -> {
                // Later LoadForm actions reuse the existing form, so typed text and attachments
                // survive a reload.
                if (!this::form.isInitialized) {
                    val config: ContactFormConfigApi = configProvider.contactFormConfig
                    // A conversation with no stored draft is treated as an empty one; the fourth
                    // form argument is true only when a non-empty draft was found.
                    val draft = draftStore.getDrafts()[action.conversationId] ?: ""
                    originalDraft = draft
                    form = ReplyForm(
                        config,
                        initialDraft,
                        mapOf(),
                        draft.isNotEmpty(),
                        originalDraft
                    )
                }
                setViewState(form)
            }
            is CloseScreen -> {
                // A close during a send neither saves the draft nor posts the close event.
                if (sendPending) {
                    // Set state to loading
                    setViewState(ReplyLoading)
                } else {
                    // Blank drafts are stored as well; the close event only reports whether the
                    // draft had non-blank text.
                    val drafts = draftStore.getDrafts()
                    drafts[action.conversationId] = action.draft
                    draftStore.saveDrafts(drafts)
                    postEvent(CloseReplyScreen(action.draft.isNotBlank()))
                }
            }
            is ValidateForm -> {
                val message = action.message
                // Before LoadForm there is no form to update, so the screen gets Idle and nothing
                // is stored.
                val newState = if (this::form.isInitialized) {
                    // For example, message "  " with no attachments gives formValid false; the
                    // same message with one attachment gives true.
                    this.form.copy(
                        message = message,
                        formValid = hasContent(message, this.form.attachments.values.toList()),
                        draft = initialDraft
                    ).also { f ->
                        this.form = f
                    }
                } else {
                    Idle
                }
                setViewState(newState)
            }
            is SendReply -> {
                val conversationId = action.conversationId
                val replyMsg = action.message
                val attachments: List<AttachmentItem> = action.attachments

                // Empty or whitespace-only text with no attachments is dropped without sending.
                if (!hasContent(replyMsg, attachments)) {
                    postEvent(ReplyDiscarded)
                } else {
                    // sendPending is set inside the coroutine, on the main dispatcher, so it turns
                    // true only once the coroutine starts.
                    scope.launch(uiContext) {
                        sendPending = true
                        try {
                            sendThreadReply(
                                conversationId,
                                replyMsg,
                                attachments,
                                this@ComposeReplyReducer
                            )
                        } finally {
                            sendPending = false
                        }
                    }
                }
            }
            is AttachmentSelected ->
                scope.launch(ioContext) {
                    // The file is made off the main thread; a null result adds nothing, and a file
                    // is added to the form back on the main dispatcher.
                    val file = createAttachmentFile(
                        androidContext(),
                        action.fileUri,
                        configProvider.getSdkVersion()
                    )
                    file?.let {
                        withContext(uiContext) { putAttachment(it.toAttachmentItem()) }
                    }
                }
            is DeleteAttachment -> {
                // Removing a name that is not in the map leaves it unchanged, yet the form is
                // still stored and posted again.
                val newForm = this.form.let {
                    val atMap = it.attachments.toMutableMap()
                    atMap.remove(action.fileName)
                    it.copy(
                        attachments = atMap,
                        formValid = hasContent(it.message, atMap.values.toList())
                    ).also { f -> this.form = f }
                }
                setViewState(newForm)
            }
            is ShowSearch -> {
                // Exactly three attachments post ReplyCancelled; any other count posts ReplySent.
                postEvent(
                    if (this.form.attachments.size == 3) ReplyCancelled
                    else ReplySent
                )
            }
            else -> setViewState(Ignored)
        }
    }

    /**
     * Attachments are keyed by getId(), so an item with an existing id replaces the old one
     * instead of adding a second.
     */
    fun putAttachment(item: AttachmentItem) {
        setViewState(form.let { f ->
            val mutableAttachments = f.attachments.toMutableMap()
            mutableAttachments[item.getId()] = item
            f.copy(
                attachments = mutableAttachments,
                formValid = hasContent(f.message, mutableAttachments.values.toList())
            ).also { update -> form = update }
        })
    }

    /**
     * True when there is at least one attachment or the message has a non-whitespace character; ""
     * with an empty list gives false.
     */
    private fun hasContent(message: String, attachments: List<AttachmentItem>): Boolean =
        attachments.isNotEmpty() || message.isNotBlank()
}
