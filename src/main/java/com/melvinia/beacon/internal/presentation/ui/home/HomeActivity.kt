package com.melvinia.beacon.internal.presentation.ui.home

import android.content.Intent
import android.os.Bundle
import app.article2.ViewModelFactory
import app.beacon.BeaconSetup
import app.beacon.HOME
import app.beacon.conversation.SearchState
import app.chat.action.Ask
import app.chat.action.DoSearch
import app.chat.action.GetBeaconWithOverride
import app.chat.action.OpenArticleLink2
import app.chat.action.OpenArticleUrl
import app.chat.action.TabChange
import app.chat.action.WithSuggestions
import app.chat.action.WithSuggestionsAnswer
import app.dispatch4.BeaconBaseActivity
import app.home.OpenArticleAction
import app.home.RefreshAction
import app.home.SelectTabAction
import app.state.ErrorState
import app.state.HomeAction
import beaconmvi.ActionClickListener
import carousel.CarouselViewModel
import com.google.android.material.tabs.TabLayout
import com.melvinia.beacon.internal.domain.model.ArticleDocUI
import com.melvinia.beacon.internal.domain.model.ArticleLinkUI
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView
import com.melvinia.beacon.internal.presentation.ui.article.ArticleActivity
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity
import com.melvinia.beacon.ui.R
import databinding.HsBeaconActivityHomeBinding
import org.koin.core.qualifier.named
import screen.AskUnavailable
import screen.BeaconUnavailable
import uiactions.BindingFactory
import views.hide
import views.setVisible
import views.show

/**
 * The help's home: an answers tab (suggested articles and a search) and an ask tab (send a message,
 * chat, earlier conversations), or only one of them as the beacon's settings allow.
 */
class HomeActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(5, this))
    private val viewModel by lazy(ViewModelFactory(this, named(HOME), null, 0))

    fun I(): HsBeaconActivityHomeBinding = binding as HsBeaconActivityHomeBinding

    fun y(): CarouselViewModel = viewModel as CarouselViewModel

    fun getViewModel(): CarouselViewModel = y()

    override fun getEventBus(): CarouselViewModel = y()

    private val signature: String?
        get() = intent?.getStringExtra(EXTRA_SIGNATURE)

    override fun onCreate(savedInstanceState: Bundle?) {
        BeaconSetup.init(this)
        super.onCreate(savedInstanceState)
        setContentView(I().a)
        setupToolbarBasic()
        y().onResume(this)
        I().g.show()
        y().dispatch(GetBeaconWithOverride(signature, false))
    }

    override fun setupContent() {
        val binding = I()
        binding.i.addTab(binding.i.newTab().setText(R.string.hs_beacon_tab_answers))
        binding.i.addTab(binding.i.newTab().setText(R.string.hs_beacon_tab_ask))
        binding.i.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selected = a_2.c().value.getOrElse(tab.position) { a_2.b() }
                y().dispatch(TabChange(selected))
                binding.j.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.b.setUp(
            onSearch = { query, page -> y().dispatch(DoSearch(query, page)) },
            onArticleClick = ::openSuggestion,
            onClear = {},
        )
        binding.e.setUp(onMessage = ::B, onChat = ::startChat, onPreviousMessages = ::openConversations)
        binding.d.setOnClickListener {
            setResult(2001)
            finish()
        }
    }

    fun openSuggestion(article: ArticleUI) {
        when (article) {
            is ArticleLinkUI -> y().dispatch(OpenArticleLink2(article.url))
            is ArticleDocUI -> y().dispatch(OpenArticleUrl(article.id))
        }
    }

    /** Opens the contact form over the home screen. */
    fun B() {
        startActivityForResult(
            Intent(this, SendMessageActivity::class.java).putExtra(SendMessageActivity.EXTRA_HOME_IS_BACK_STACK, true),
            SendMessageActivity.l,
        )
    }

    private fun startChat() {
        startActivityForResult(Intent(this, ChatActivity::class.java), ChatActivity.r)
    }

    private fun openConversations() {
        startActivityForResult(Intent(this, ConversationsActivity::class.java), ConversationsActivity.m)
    }

    private fun selectTab(tab: a_2, smooth: Boolean) {
        I().i.getTabAt(tab.ordinal)?.select()
        I().j.setCurrentItem(tab.ordinal, smooth)
    }

    override fun onStateChanged(state: HomeAction) {
        val binding = I()
        if (state !is SearchState) {
            binding.g.hide()
            binding.f.hide()
            binding.j.show()
        }
        when (state) {
            is WithSuggestionsAnswer -> {
                binding.i.show()
                binding.h.hide()
                binding.b.renderSuggestions((state.answer.suggestions as List<*>).filterIsInstance<ArticleUI>())
                binding.e.render(state.ask)
                selectTab(state.currentTab, false)
            }
            is WithSuggestions -> {
                showOnly(R.string.hs_beacon_tab_answers)
                binding.b.renderSuggestions((state.suggestions as List<*>).filterIsInstance<ArticleUI>())
                binding.j.setCurrentItem(a_2.ANSWER.ordinal, false)
            }
            is Ask -> {
                showOnly(R.string.hs_beacon_tab_ask)
                binding.e.render(state)
                binding.j.setCurrentItem(a_2.ASK.ordinal, false)
            }
            is AskUnavailable -> {
                showOnly(R.string.hs_beacon_tab_ask)
                binding.e.renderUnavailable()
                binding.j.setCurrentItem(a_2.ASK.ordinal, false)
            }
            is SearchState -> binding.b.renderSearch(state)
            is BeaconUnavailable -> showError(ErrorView.ErrorType.MisconfigurationError)
            is ErrorState -> showError(
                ErrorView.ErrorType.BeaconViewStateError(state.cause, ErrorView.ErrorAction {
                    binding.f.hide()
                    binding.g.show()
                    y().dispatch(GetBeaconWithOverride(signature, false))
                })
            )
            else -> Unit
        }
    }

    /** One side only: a title instead of the tabs. */
    private fun showOnly(title: Int) {
        I().i.hide()
        I().h.setText(title)
        I().h.show()
    }

    private fun showError(errorType: ErrorView.ErrorType) {
        I().j.setVisible(false)
        I().f.setErrorType(errorType).show()
    }

    override fun onEvent(event: ActionClickListener) {
        when (event) {
            is OpenArticleAction -> startActivity(ArticleActivity.createIntent(this, event.articleUrl))
            is SelectTabAction -> selectTab(event.tab, true)
            is RefreshAction -> startChat()
        }
    }

    companion object {
        /** The result code with which a help screen closes every help screen under it. */
        @JvmField
        val l = 2001

        const val EXTRA_SIGNATURE = "com.melvinia.beacon.ui.HS_BEACON_SIGNATURE"
    }
}
