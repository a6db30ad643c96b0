/*
 * Fetches one article through reducer.e and turns the outcome into one entry for articleId:
 * details with default feedback info, a not-found marker or an error marker.
 */
package app.article2

import app.article.ArticleError
import app.article.ArticleFound
import app.article.ArticleNotFound
import androidx.fragment.app.a0_2
import com.melvinia.beacon.internal.presentation.ui.article.ArticleReducer

class ArticleLoadJob(private val reducer: ArticleReducer, private val articleId: String) {
    suspend fun run(): List<*> {
        val result = reducer.e.fetchArticle(articleId)
        return when (result) {
            is ArticleFound -> ArticleDetailSuccess(details = result.details, feedbackInfo = ArticleFeedbackInfo(false, false, false, 15))
            is ArticleNotFound -> NotFoundArticle(articleId = articleId)
            is ArticleError -> LoadingErrorArticle(articleId = articleId)
            else -> throw a0_2(12, 0)
        }.let {
            // Returns what reducer.j builds from reducer.m() and that entry, and ArticleFetchJob
            // hands it to reducer.l.
            reducer.j(reducer.m(), it, false)
        }
    }
}
