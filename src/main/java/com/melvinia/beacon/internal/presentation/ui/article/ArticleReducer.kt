/*
 * Keeps a stack of opened articles inside an ArticleViewState and changes it in response to
 * actions passed to handleAction. Article fetches and rating submissions run on the IO dispatcher,
 * then merge their result on the main thread into the list as read at that moment, so changes made
 * while loading are kept. mergeArticle either replaces the top entry or pushes a new one and
 * records each id in openCounts, and ReloadAction pops the top and updates those records.
 */
package com.melvinia.beacon.internal.presentation.ui.article

import app.article.ArticleFeedbackSubmitter
import app.article.ArticleFetcher
import app.article.NegativeArticleReview as NegativeArticleVote
import app.article.PositiveArticleReview as PositiveArticleVote
import articlelinks.ArticleLink
import articlelinks.CarouselViewModel
import articlelinks.ExternalLink
import articlelinks.NoLink
import app.chat.action.ArticleViewState
import app.chat.action.ClearAction
import app.chat.action.OpenArticle
import app.chat.action.OpenArticleLink
import app.chat.action.RefreshAction
import app.chat.action.ReloadAction
import app.chat.action.ScrollAction
import app.chat.action.SendNegativeRating
import app.chat.action.SendPositiveRating
import app.article2.CancelResult
import app.article2.ArticleDetailState
import app.article2.ArticleDetailSuccessState
import app.article2.ArticleFeedbackInfo as ArticleRatingState
import app.article2.CloseScreenWithRatingResult as ChatFeedbackEvent
import articlestate.OpenChatEvent
import app.beacon.BeaconCore
import beaconmvi.ActionHost
import app.beacon.SdkSettings
import app.state.IdleState
import app.state.HomeAction
import state.HomeNoOp as NoAction
import app.dispatch4.CustomTabsLauncher as LinkOpener
import com.bumptech.glide.load.engine.e0_2
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import com.melvinia.beacon.internal.presentation.ui.home.a_2 as HomeTab
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ArticleReducer(
    private val articleLoader: ArticleFetcher,
    private val articleVoter: ArticleFeedbackSubmitter,
    private val linkOpener: LinkOpener,
    private val linkResolver: CarouselViewModel,
    sdkSettings: SdkSettings
) : BaseBeaconViewStateReducer() {

    /**
     * openCounts.a holds the last state merged for each article id, and openCounts.b holds a count
     * per id; ReloadAction removes an id from both at once.
     */
    private val openCounts = e0_2(2)

    private val uiContext: CoroutineContext = Dispatchers.Main

    private val ioContext: CoroutineContext = Dispatchers.IO

    /**
     * SupervisorJob keeps other launched coroutines running when one fails, and the handler turns
     * any such failure into NoAction.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + CoroutineExceptionHandler { _, _ -> applyViewState(NoAction) }
    )

    init {
        // A settings object that is not a BeaconCore throws ClassCastException here.
        val core = sdkSettings as BeaconCore
        var docsOnly = true
        // Docs-only unless config enables messaging and the override does not set it false: config
        // true with a null override gives false, and config false always gives true.
        if (core.config.messagingEnabled) {
            if (core.configOverrides().messagingEnabled ?: true) {
                docsOnly = false
            }
        }
        setViewState(
            ArticleViewState(
                docsOnly,
                emptyList<ArticleDetailState>()
            )
        )
    }

    private fun updateLastArticleRating(rating: ArticleRatingState) {
        // Only a successful article on top is updated; an empty list or any other top entry leaves
        // the state unchanged.
        val last = getArticles().lastOrNull() as? ArticleDetailSuccessState
        if (last != null) {
            // The copy has the top entry's id, so mergeArticle replaces it in place rather than
            // pushing.
            setArticles(mergeArticle(getArticles(), ArticleDetailSuccessState.copy(last, rating, 1), false))
        }
    }

    override fun handleAction(
        action: ActionHost,
        viewState: HomeAction
    ) {
        when (action) {
            is OpenArticle -> {
                scope.launch(uiContext) {
                    // getArticles is read after the fetch returns, not at launch.
                    val article = withContext(ioContext) { articleLoader.fetchArticle(action.articleId) }
                    setArticles(mergeArticle(getArticles(), article))
                }
            }
            is OpenArticleLink -> {
                val link = linkResolver.resolve(action.url, action.linkedArticleUrls)
                when (link) {
                    is ArticleLink -> scope.launch(uiContext) {
                        val article = withContext(ioContext) { articleLoader.fetchArticle(link.articleId) }
                        setArticles(mergeArticle(getArticles(), article))
                    }
                    is ExternalLink -> linkOpener.launchUrl(link.url)
                    is NoLink -> dispatchEvent(OpenChatEvent)
                }
            }
            is ReloadAction -> {
                val articles = getArticles()
                // CancelResult goes out when nothing remains, whether the list started empty or
                // its only entry was popped, and it is dispatched before the shortened list is
                // set.
                val onEmpty = { dispatchEvent(CancelResult.INSTANCE) }
                val remaining = articles.toMutableList()
                if (remaining.isNotEmpty()) {
                    // With [A, B] and B's count at 1, B is removed from openCounts and [A] is
                    // published; a higher count drops by one, and an untracked id is left alone.
                    val articleId = remaining.removeAt(remaining.lastIndex).articleId
                    val count = openCounts.b[articleId]
                    if (count != null) {
                        if (count == 1) {
                            openCounts.a.remove(articleId)
                            openCounts.b.remove(articleId)
                        } else {
                            openCounts.b[articleId] = count - 1
                        }
                    }
                }
                if (remaining.isEmpty()) {
                    onEmpty()
                }
                setArticles(remaining)
            }

            is ClearAction -> {
                // Re-fetches the top article, doing nothing on an empty list. The id is captured
                // now, so if another article is on top when the fetch ends, the result is pushed
                // instead of replacing it.
                getArticles().lastOrNull()?.articleId?.let { articleId ->
                    scope.launch(uiContext) {
                        val article = withContext(ioContext) { articleLoader.fetchArticle(articleId) }
                        setArticles(mergeArticle(getArticles(), article))
                    }
                }
            }

            is SendPositiveRating -> {
                val vote = PositiveArticleVote(action.articleId)
                scope.launch(uiContext) {
                    val rating = withContext(ioContext) { articleVoter.submitFeedback(vote) }
                    // The response is applied only if the rated article is still on top; otherwise
                    // it is dropped.
                    if (getArticles().lastOrNull()?.articleId == action.articleId) {
                        updateLastArticleRating(rating)
                    }
                }
            }

            is SendNegativeRating -> {
                val vote = NegativeArticleVote(action.articleId)
                scope.launch(uiContext) {
                    val rating = withContext(ioContext) { articleVoter.submitFeedback(vote) }
                    if (getArticles().lastOrNull()?.articleId == action.articleId) {
                        updateLastArticleRating(rating)
                    }
                }
            }

            is ScrollAction -> dispatchEvent(ChatFeedbackEvent(HomeTab.ANSWER))
            is RefreshAction -> dispatchEvent(ChatFeedbackEvent(HomeTab.ASK))
            else -> applyViewState(NoAction)
        }
    }

    private fun mergeArticle(
        old: List<ArticleDetailState>,
        new: ArticleDetailState,
        isOpenCount: Boolean = false
    ): List<ArticleDetailState> {
        val articleId = new.articleId

        // With isOpenCount false, the count is set to 1 only when the id had no stored state; a
        // repeat merge overwrites the stored state but keeps the count.
        if (isOpenCount) {
            val count = openCounts.b[articleId]
            if (count != null) {
                openCounts.b[articleId] = count + 1
            }
        } else {
            if (openCounts.a.put(articleId, new) == null) {
                openCounts.b[articleId] = 1
            }
        }

        val latest = old.toMutableList().apply {
            val lastArticleId = lastOrNull()?.articleId

            // Only the top entry is compared: merging a fresh B into [A, B] gives [A, B'], while
            // merging A gives [A, B, A'], so an id can appear more than once.
            if (articleId == lastArticleId) {
                this[lastIndex] = new
            } else {
                add(new)
            }
        }

        // A loaded article that was opened more than once brings back the stored copies of the stack.
        val value = if (isOpenCount || new !is ArticleDetailSuccessState || openCounts.b[articleId] == 1) {
            latest
        } else {
            latest.mapNotNull { loaded ->
                openCounts.a[loaded.articleId]
            }
        }

        return value
    }

    private fun setArticles(articles: List<ArticleDetailState>) {
        // A null from liveState.d() counts as IdleState, so nothing is written. Otherwise
        // isDocsOnly is kept from the current state and the new list goes out through liveState.k.
        val currentState = liveState.d() ?: IdleState.INSTANCE

        if (currentState is ArticleViewState) {
            liveState.k(ArticleViewState(currentState.isDocsOnly, articles))
        }
    }

    private fun getArticles(): List<ArticleDetailState> {
        val currentState = liveState.d() ?: IdleState.INSTANCE

        // Any state other than ArticleViewState yields an empty list, which ReloadAction treats as
        // nothing to pop.
        return if (currentState is ArticleViewState) {
            currentState.articles as List<ArticleDetailState>
        } else emptyList()
    }
}
