package com.melvinia.beacon.internal.presentation.ui.chat

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.viewholder.ChatMessageAdapter
import app.article2.ActivityFunctionRef
import app.chat2.ChatRatingViewState
import app.chat2.Rating
import app.chat2.RatingActionBack
import app.chat2.RatingChatView
import app.beacon.BeaconSetup
import app.chatstate.ChatUiStatus
import app.conversation2.ChatViewModel
import app.dispatch4.BeaconBaseActivity
import beacon.ui.list.KoinResolver
import com.melvinia.beacon.internal.presentation.common.FullScreenImageActivity
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView
import chatheader.AgentAssignedEvent
import chatheader.AgentLeftEvent
import chatheader.AgentsLoadedEvent
import chatheader.ChatEndedEvent
import com.melvinia.beacon.internal.presentation.ui.chat.header.ChatHeaderView
import mvibase.bind
import com.melvinia.beacon.internal.presentation.extensions.isGif
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity
import com.melvinia.beacon.ui.R
import databinding.HsBeaconActivityChatBinding
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import model.AttachmentUi
import model.ChatEventUi
import model.MessageUi
import rating.RatingStatus
import upload.UploadFailureCallback
import uiactions.BindingFactory
import views.hide
import views.setVisible
import views.show

/** The live chat with the support team: its messages, the composer and the agents' header. */
class ChatActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(2, this))

    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolver(this, null, 19))

    fun C(): HsBeaconActivityChatBinding = binding as HsBeaconActivityChatBinding

    /** The chat's view model, from the help's container. */
    fun g(): ChatViewModel = viewModel as ChatViewModel

    /** The chat's header: title, agents, the assigned agent, back and end chat. */
    internal val header by lazy {
        ChatHeaderView(C().b, ChatHeaderPresenter(C().b) { finish() }).also {
            it.onEndChat = { g().d(EndChatRequested(false)) }
            it.onNavigateBack = { onBackPressed() }
            it.bind(this)
        }
    }

    /**
     * The rating form in the header, offered when the chat ends: it draws its presenter's states and
     * handles its events; its Close (on its event bus) hides the form and ends the chat screen's
     * rating state.
     */
    private val ratingLazy = lazy {
        RatingChatView(C().b, g()).also { view ->
            view.presenter.state.observe(this) { view.renderState(it) }
            view.presenter.effects.observe(this) { view.handleEvent(it) }
            lifecycleScope.launch {
                (view.eventDispatcher.target as SharedFlow<*>).collect {
                    C().b.transitionToState(RatingChatView.skipRatingId)
                    g().d(CloseRequested)
                }
            }
        }
    }
    val ratingView by ratingLazy

    /** The rating form's status; IDLE until the form is made. */
    private val ratingStatus: RatingStatus
        get() = if (ratingLazy.isInitialized()) (ratingView.presenter.reducer.currentState as ChatRatingViewState).statusUpdate else RatingStatus.IDLE
    /**
     * The chat's messages: a failed message is sent again on a tap, a file opens, a failed upload is
     * sent again from its local file, an image opens full screen.
     */
    val adapter = ChatMessageAdapter(
        object : ChatEventCallback {
            override fun invoke(p1: ChatEventUi) {
                g().d(RetryMessage((p1 as MessageUi).text))
            }
        },
        object : ChatEventCallback {
            override fun invoke(p1: ChatEventUi) {
                g().d(AttachmentSelected(p1 as AttachmentUi))
            }
        },
        object : UploadFailureCallback {
            override fun invoke(p1: ChatEventUi) {
                (p1 as AttachmentUi).localUri?.let { g().d(UriSelected(it)) }
            }
        },
        object : ChatTapCallback {
            override fun invoke(p1: Any, p2: ImageView) {
                val url = (p1 as? AttachmentUi)?.let { it.localUri?.toString() ?: it.url } ?: p1.toString()
                startActivity(FullScreenImageActivity.createIntent(this@ChatActivity, url, (p1 as? AttachmentUi)?.mime?.isGif() == true))
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        BeaconSetup.init(this)
        super.onCreate(savedInstanceState)
        setContentView(C().root)
        setupToolbar()
        lifecycle.addObserver(header)
        C().c.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        C().c.adapter = adapter
        val reducer = g().reducer
        lifecycle.addObserver(reducer)
        lifecycle.addObserver(getKoin().get<ChatActivityForegroundStatusMonitor>())
        reducer.states.observe(this) { render(it) }
        reducer.effects.observe(this) { onEffect(it) }
        // The chat's status (created, waiting, an agent in it, ended) reaches the reducer as ChatStateChanged.
        reducer.realtimeState.events.observe(this) { if (it is chat.helpbot.ChatState) g().d(ChatStateChanged(it)) }
    }

    override fun setupContent() {
        val bar = C().h
        bar.setUp(
            onSend = {
                val text = bar.messageInput.text.toString()
                if (text.isNotBlank()) g().d(SendText(text))
            },
            onAttach = {
                startActivityForResult(
                    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
                    REQUEST_ATTACHMENT,
                )
            },
        )
    }

    override fun onResume() {
        super.onResume()
        g().d(VisibilityChanged(true))
    }

    override fun onPause() {
        super.onPause()
        g().d(VisibilityChanged(false))
    }

    /** Back goes to the rating form while it is open (it may ask to discard a choice), else it ends the chat. */
    override fun onBackPressed() {
        val rating = ratingStatus
        if (rating == RatingStatus.RATING || rating == RatingStatus.ADDING_FEEDBACK_COLLAPSED || rating == RatingStatus.ADDING_FEEDBACK_EXPANDED) {
            ratingView.presenter.dispatch(RatingActionBack.INSTANCE)
        } else {
            g().d(BackRequested)
        }
    }

    private fun render(state: ChatViewState) {
        val binding = C()
        binding.d.setVisible(state.loading)
        adapter.submitList(state.messages) { if (state.messages.isNotEmpty()) binding.c.scrollToPosition(state.messages.size - 1) }
        // A messages update (the agent's goodbye line among them) leaves the input bar, the error
        // and the ended view as the chat's last status set them.
        if (state.state == ChatUiStatus.MESSAGE) return
        // The header shows once the chat has a status to show.
        binding.b.setVisible(state.state != ChatUiStatus.INITIAL)
        when (state.state) {
            ChatUiStatus.AGENTS_LOADED -> header.reducer.d(AgentsLoadedEvent(state.agents))
            ChatUiStatus.AGENT_ASSIGNED -> header.reducer.d(AgentAssignedEvent(state.agentAssigned))
            ChatUiStatus.AGENT_LEFT -> header.reducer.d(AgentLeftEvent(state.agents))
            ChatUiStatus.ENDED -> header.reducer.d(ChatEndedEvent(false))
            else -> Unit
        }
        binding.e.hide()
        binding.h.setVisible(state.state != ChatUiStatus.ENDED && state.state != ChatUiStatus.RATE_CHAT)
        state.agentAssigned?.let {
            if (state.state == ChatUiStatus.RATE_CHAT && ratingStatus == RatingStatus.IDLE) {
                ratingView.presenter.dispatch(Rating(it))
            }
        }
        binding.h.attachButton.setVisible(state.attachmentsEnabled)
        val endAction = state.endChatAction
        if (endAction is ChatErrorEvent) {
            binding.e.setErrorType(
                ErrorView.ErrorType.BeaconViewStateError(endAction.error ?: IllegalStateException(), ErrorView.ErrorAction { g().d(ReloadRequested) })
            ).show()
        }
        if (state.state == ChatUiStatus.ENDED) {
            binding.g.render(getString(R.string.hs_beacon_chat_ended_title), "", getString(R.string.hs_beacon_previous_messages)) { goToConversations() }
            binding.g.show()
        } else {
            binding.g.hide()
        }
    }

    private fun onEffect(effect: ChatEffect) {
        when (effect) {
            is ClearInput -> C().h.messageInput.text.clear()
            is ShowChatEndConfirmationDialog -> AlertDialog.Builder(this)
                .setMessage(R.string.hs_beacon_chat_end)
                .setPositiveButton(android.R.string.ok) { _, _ -> g().d(EndChatRequested(true)) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            is ShowCloseDenialDialog -> AlertDialog.Builder(this)
                .setMessage(R.string.hs_beacon_chat_end)
                .setPositiveButton(android.R.string.ok) { _, _ -> g().d(CloseRequested) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            is NoAgentsAvailable -> goToConversations()
            else -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri: Uri? = data?.data
        if (requestCode == REQUEST_ATTACHMENT && resultCode == Activity.RESULT_OK && uri != null) {
            ActivityFunctionRef(this, 2).invoke(uri)
        }
    }

    /** Opens the conversations screen and leaves the chat. */
    fun goToConversations() {
        startActivity(Intent(this, ConversationsActivity::class.java))
        finish()
    }

    companion object {
        /** The request code with which the help screens start the chat. */
        @JvmField
        val r = 1011

        /** Read by the notifiers before they point at this screen; it loads the class. */
        @JvmField
        val initMarker = 0

        private const val REQUEST_ATTACHMENT = 1012

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, ChatActivity::class.java)
    }
}
