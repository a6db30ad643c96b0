package com.melvinia.beacon.internal.presentation.ui.conversations

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.article2.ActivityFunctionRef
import app.article2.ViewModelFactory
import app.beacon.BeaconSetup
import app.beacon.CONVERSATIONS
import app.chat.action.Conversations
import app.chat.action.MoreConversations
import app.chat.action.RetryAction
import app.dispatch4.ChatHeaderStrings
import beacon.ui.list.KoinResolver
import app.conversation.ConversationScrollListener
import app.dispatch4.BeaconBaseActivity
import app.state.ErrorState
import app.state.HomeAction
import carousel.CarouselViewModel
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity
import databinding.HsBeaconActivityConversationsBinding
import org.koin.core.qualifier.named
import screen.LoadConversations
import uiactions.BindingFactory

/** The customer's earlier conversations, and the e-mail prompt for a customer the help does not know yet. */
class ConversationsActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(4, this))
    private val viewModel by lazy(ViewModelFactory(this, named(CONVERSATIONS), null, 0))
    private val strings by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolver(this, null, 21))
    private val adapter by lazy { ConversationsAdapter(strings as ChatHeaderStrings, ::openConversation) }
    private lateinit var scrollListener: ConversationScrollListener

    fun D(): HsBeaconActivityConversationsBinding = binding as HsBeaconActivityConversationsBinding

    fun y(): CarouselViewModel = viewModel as CarouselViewModel

    fun reducer(): CarouselViewModel = y()

    override fun getEventBus(): CarouselViewModel = y()

    override fun onCreate(savedInstanceState: Bundle?) {
        BeaconSetup.init(this)
        super.onCreate(savedInstanceState)
        setContentView(D().a)
        setupToolbar()
        y().onResume(this)
        load()
    }

    override fun setupContent() {
        val binding = D()
        @Suppress("UNCHECKED_CAST")
        binding.d.setUp(ActivityFunctionRef(this, 3) as (String) -> Unit)
        val list = binding.b.recyclerView
        list.adapter = adapter
        scrollListener = ConversationScrollListener(this, list.layoutManager)
        list.addOnScrollListener(scrollListener)
        binding.c.scrollingView = list
        binding.c.setOnRefreshListener { load() }
    }

    private fun load() {
        D().b.showLoading()
        y().dispatch(LoadConversations)
    }

    /** Opens one conversation of the list. */
    fun openConversation(conversation: ConversationPreviewApi) {
        startActivityForResult(
            Intent(this, ConversationActivity::class.java).putExtra(ConversationActivity.EXTRA_MESSAGE, conversation.id),
            ConversationActivity.n,
        )
    }

    override fun onStateChanged(state: HomeAction) {
        val binding = D()
        binding.c.isRefreshing = false
        when (state) {
            is Conversations -> {
                scrollListener.moreAvailable = state.hasMorePages
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(state.convos as List<Any>)
                binding.b.showList()
            }
            is RetryAction -> {
                adapter.submitList(emptyList<Any>())
                binding.b.showList()
            }
            is MoreConversations -> {
                scrollListener.loading = false
                scrollListener.moreAvailable = state.hasMorePages
                @Suppress("UNCHECKED_CAST")
                adapter.addMoreResults(state.convos as List<Any>)
            }
            is ErrorState -> binding.b.showError(
                ErrorView.ErrorType.BeaconViewStateError(state.cause, ErrorView.ErrorAction { load() })
            )
            else -> Unit
        }
    }

    companion object {
        /** The request code with which the help screens open this one. */
        @JvmField
        val m = 1005
    }
}
