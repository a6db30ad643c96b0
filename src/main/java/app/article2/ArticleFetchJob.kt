/*
 * Loads one article: a cached ArticleDetailSuccess is reused unless forceRefresh is set; otherwise
 * a LoadingArticle entry may be sent first, then ArticleLoadJob runs under withContext(reducer.k)
 * and its list goes to reducer.l.
 */
package app.article2

import com.melvinia.beacon.internal.presentation.ui.article.ArticleReducer
import kotlinx.coroutines.withContext

class ArticleFetchJob(
    private val forceRefresh: Boolean,
    private val reducer: ArticleReducer,
    private val articleId: String,
    private val showLoading: Boolean,
) {
    suspend fun run() {
        if (!forceRefresh) {
            val existing = reducer.i.a[articleId]
            // Any other cached entry, or no entry at all, still leads to a fresh load.
            if (existing is ArticleDetailSuccess) {
                val map = reducer.j(reducer.m(), existing.copy(), true)
                reducer.l(map)
                return
            }
        }

        if (showLoading) {
            val map = reducer.j(reducer.m(), LoadingArticle(articleId), false)
            reducer.l(map)
        }

        val result = withContext(reducer.k) {
            ArticleLoadJob(reducer, articleId).run()
        }
        reducer.l(result)
    }
}
