/*
 * Submits article feedback: a pending feedback state is set first, then the request runs under
 * withContext(reducer.k), and the state is updated from its result.
 */
package app.article2

import com.melvinia.beacon.internal.presentation.ui.article.ArticleReducer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.article.ArticleNotCached
import app.article.ErrorFeedbackRequest
import app.feedback.FeedbackRequest

class ArticleSyncJob(private val reducer: ArticleReducer, private val query: FeedbackRequest) {
    suspend fun run() {
        ArticleReducer.k(reducer, ArticleFeedbackInfo(true, false, false, 13))
        val result = withContext(reducer.k) {
            ArticleQueryJob(reducer, query).run()
        }
        // Only ArticleNotCached counts as success; anything else sets the second flag, and the
        // third records an ErrorFeedbackRequest.
        val isSyncSuccess = result is ArticleNotCached
        ArticleReducer.k(reducer, ArticleFeedbackInfo(false, !isSyncSuccess, query is ErrorFeedbackRequest, 1))

        // On success the article is reloaded with forceRefresh, which skips the cache, and no
        // loading entry is shown.
        if (isSyncSuccess) {
            reducer.l.launch(reducer.j) {
                ArticleFetchJob(
                    forceRefresh = true,
                    reducer = reducer,
                    articleId = query.articleId,
                    showLoading = false,
                ).run()
            }
        }
    }
}
