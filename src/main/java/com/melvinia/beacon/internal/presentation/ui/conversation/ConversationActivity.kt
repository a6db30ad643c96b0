package com.melvinia.beacon.internal.presentation.ui.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article2.ViewModelFactory
import app.beacon.BeaconSetup
import app.beacon.CONVERSATION
import app.chat.action.Conversation
import app.chat.action.GetConversation
import app.chat.action.MoreThreads
import app.conversation.CloseConversation
import app.conversation.ConversationAdapter
import app.conversation.ConversationCallback
import app.conversation.ConversationClickListener
import app.conversation.ConversationDividerDecoration
import app.conversation.ConversationLazyInit
import app.conversation.ConversationScrollListener
import app.conversation.ConversationScrollListener2
import app.conversation.DownloadAttachmentError
import app.conversation.DownloadIdle
import app.conversation.DownloadingThreadAttachment
import app.conversation.OpenArticle
import app.conversation.ReloadConversations
import app.conversation.ShowDownloadedFile
import app.dispatch4.BeaconBaseActivity
import app.dispatch4.ChatHeaderStrings
import app.dispatch5.DispatchHandler
import app.state.ErrorState
import app.state.HomeAction
import app.state.IdleState
import beacon.ui.list.KoinResolver
import beaconmvi.ActionClickListener
import carousel.CarouselViewModel
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView
import com.melvinia.beacon.internal.presentation.ui.article.ArticleActivity
import com.melvinia.beacon.ui.R
import databinding.HsBeaconActivityConversationBinding
import org.koin.core.qualifier.named
import uiactions.BindingFactory
import views.setVisible

/** One conversation: its threads, and the buttons that open a reply. */
class ConversationActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(3, this))
    private val viewModel by lazy(ViewModelFactory(this, named(CONVERSATION), null, 0))
    private val adapter by lazy(ConversationLazyInit(this, 0))
    private val strings by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolver(this, null, 21))
    private lateinit var scrollListener: ConversationScrollListener

    fun D(): HsBeaconActivityConversationBinding = binding as HsBeaconActivityConversationBinding

    /** The threads' adapter, built on first use with this screen's callbacks. */
    fun E(): ConversationAdapter = adapter as ConversationAdapter

    /** The texts of the help, from its container. */
    fun w(): ChatHeaderStrings = strings as ChatHeaderStrings

    fun y(): CarouselViewModel = viewModel as CarouselViewModel

    fun viewModel(): CarouselViewModel = y()

    fun reducer(): CarouselViewModel = y()

    override fun getEventBus(): CarouselViewModel = y()

    /** The conversation's id, as the conversations list and the reply notification give it. */
    val conversationId: String?
        get() = intent?.getStringExtra(EXTRA_MESSAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        BeaconSetup.init(this)
        super.onCreate(savedInstanceState)
        setContentView(D().a)
        setupToolbarWithNav()
        setupContent()
        y().onResume(this)
        B()
    }

    override fun setupContent() {
        val binding = D()
        binding.b.setOnClickListener(ConversationClickListener(this, 0))
        binding.d.setOnClickListener(ConversationClickListener(this, 1))
        binding.e.setOnClickListener(ConversationClickListener(this, 2))
        val list = binding.c.recyclerView
        val layoutManager = list.layoutManager as LinearLayoutManager
        list.adapter = E()
        list.addItemDecoration(ConversationDividerDecoration(this, this))
        scrollListener = ConversationScrollListener(layoutManager, this)
        list.addOnScrollListener(scrollListener)
        list.addOnScrollListener(ConversationScrollListener2(layoutManager, this))
        binding.f.scrollingView = list
        binding.f.viewDelegate = DispatchHandler(this, 0)
        binding.f.setOnRefreshListener { B() }
    }

    /** Loads the conversation again from its first page. */
    fun B() {
        E().clearItems()
        D().c.showLoading()
        y().dispatch(GetConversation(conversationId ?: ""))
    }

    override fun onStateChanged(state: HomeAction) {
        val binding = D()
        binding.f.isRefreshing = false
        when (state) {
            is IdleState -> binding.c.showLoading()
            is Conversation -> {
                val conversation = state.conversation
                binding.h.text = conversation.subject
                E().linkedArticleIds = conversation.linkedArticleIds
                E().submitList(conversation.threads)
                scrollListener.moreAvailable = conversation.hasMoreThreads
                binding.d.setVisible(!conversation.hasDraft)
                binding.e.setVisible(conversation.hasDraft)
                binding.c.showList()
            }
            is MoreThreads -> {
                scrollListener.loading = false
                scrollListener.moreAvailable = state.hasMoreThreads
                E().addMoreResults(state.threads)
            }
            is ErrorState -> binding.c.showError(
                ErrorView.ErrorType.BeaconViewStateError(state.cause, ErrorView.ErrorAction { ConversationLazyInit(this, 1).invoke() })
            )
            else -> Unit
        }
    }

    override fun onEvent(event: ActionClickListener) {
        when (event) {
            is OpenArticle -> startActivity(ArticleActivity.createIntent(this, event.articleId))
            is DownloadingThreadAttachment -> Toast.makeText(this, event.fileName, Toast.LENGTH_SHORT).show()
            is DownloadAttachmentError -> Toast.makeText(this, R.string.hs_beacon_chat_downloading_image_attachment_failed, Toast.LENGTH_LONG).show()
            is ShowDownloadedFile -> try {
                val uri = FileProvider.getUriForFile(this, "$packageName.provider", event.downloadedFile)
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            } catch (e: Exception) {
                ConversationCallback(this, 1).invoke(e)
            }
            is CloseConversation -> scrollListener.enabled = true
            is DownloadIdle -> scrollListener.enabled = false
            is ReloadConversations -> B()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REPLY_REQUEST && resultCode == Activity.RESULT_OK) B()
    }

    companion object {
        const val EXTRA_MESSAGE = "com.melvinia.beacon.ui.EXTRA_MESSAGE"

        @JvmField
        val n = 1007

        /** The request code with which a reply is composed from this screen. */
        @JvmField
        val requestCode = 99

        private const val REPLY_REQUEST = 99

        /** Read by the notifiers before they point at this screen; it loads the class. */
        @JvmField
        val initMarker = 0
    }
}
