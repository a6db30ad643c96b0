package com.melvinia.beacon.internal.presentation.ui.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.article2.ActionPairLambda
import app.article2.ActivityFunctionRef
import app.article2.ArticleActionLambda
import app.article2.ArticleDetailClicks
import app.article2.ArticleDetailState
import app.article2.CancelResult
import app.article2.ChatCardAdapter
import app.article2.CloseScreenWithRatingResult
import app.article2.ViewModelFactory
import app.beacon.ARTICLE
import app.beacon.BeaconSetup
import app.chat.action.ArticleViewState
import app.chat.action.OpenArticle
import app.dispatch4.BeaconBaseActivity
import app.helper.ConfigurableHandler
import app.state.HomeAction
import articlestate.OpenChatEvent
import beaconmvi.ActionClickListener
import carousel.CarouselViewModel
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import databinding.HsBeaconActivityArticleBinding
import org.koin.core.qualifier.named
import uiactions.BindingFactory

/**
 * A stack of article cards: the opened article on top of the ones it was opened from. A card's
 * close button goes back one card; the last one closes the screen.
 */
class ArticleActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(1, this))
    private val viewModel by lazy(ViewModelFactory(this, named(ARTICLE), null, 0))

    private lateinit var adapter: ChatCardAdapter

    fun B(): HsBeaconActivityArticleBinding = binding as HsBeaconActivityArticleBinding

    fun y(): CarouselViewModel = viewModel as CarouselViewModel

    override fun getEventBus(): CarouselViewModel = y()

    override fun onCreate(savedInstanceState: Bundle?) {
        BeaconSetup.init(this)
        super.onCreate(savedInstanceState)
        setContentView(B().a)
        setupToolbarBasic()
        y().onResume(this)
        if (savedInstanceState == null) {
            intent.getStringExtra(EXTRA_ARTICLE_ID)?.let { loadArticle(it) }
        }
    }

    override fun setupContent() {
        adapter = ChatCardAdapter(
            ArticleDetailClicks(
                ArticleActionLambda(this, 0),
                ActionPairLambda(this, 0),
                ActivityFunctionRef(this, 0),
                ArticleActionLambda(this, 1),
                ArticleActionLambda(this, 2),
                ArticleActionLambda(this, 3),
                ArticleActionLambda(this, 4),
                ArticleActionLambda(this, 5),
            )
        )
        B().b.adapter = adapter
    }

    fun loadArticle(articleId: String) = y().dispatch(OpenArticle(articleId))

    override fun onStateChanged(state: HomeAction) {
        if (state is ArticleViewState) {
            adapter.showRatings = state.isDocsOnly
            @Suppress("UNCHECKED_CAST")
            adapter.submitList((state.articles as List<ArticleDetailState>).toList())
        }
    }

    override fun onEvent(event: ActionClickListener) {
        when (event) {
            is CancelResult -> finish()
            is CloseScreenWithRatingResult -> {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_SELECTED_TAB, event.selectedTab.ordinal))
                finish()
            }
            is OpenChatEvent -> startActivity(Intent(this, ChatActivity::class.java))
        }
    }

    companion object {
        const val EXTRA_ARTICLE_ID = "com.melvinia.beacon.ui.ARTICLE_ID"
        const val EXTRA_SELECTED_TAB = "com.melvinia.beacon.ui.SELECTED_TAB"

        /** The article screen's intents. */
        @JvmField
        val l = ConfigurableHandler()

        @JvmStatic
        fun createIntent(context: Context, articleId: String): Intent = l.createArticleIntent(context, articleId)
    }
}
