/*
 * Loads one article by id, records an ArticleViewed timeline event for it, and wraps it in a
 * success state with all feedback flags false. Failures become a state that carries the requested
 * id.
 */
package app.article

import app.article2.ArticleDetailSuccessState
import app.article2.ArticleFeedbackInfo
import app.article2.LoadingErrorArticleState
import app.article2.NotFoundArticleState
import app.data.ArticleRepositoryImpl
import app.network.ApiException
import app.repository.ArticleRepository
import app.timeline.BeaconTimeline
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.internal.presentation.extensions.is404
import app.article2.ArticleDetailState

class ArticleFetcher(
    private val service : ArticleRepository,
    private val timeline : BeaconTimeline
) {

    /**
     * The event is added only after getArticle returns, so a failed fetch records nothing.
     */
    suspend fun fetchArticle(articleId: String): ArticleDetailState = try {
        (service as ArticleRepositoryImpl).api.getArticle(articleId)
            .also { article ->
                BeaconTimeline.events.add(TimelineEvent.ArticleViewed(title = article.name, url = article.url))
            }
            .run { ArticleDetailSuccessState(this, ArticleFeedbackInfo(false, false, false, false)) }
    } catch (t: Exception) {
        // Only an ApiException that is a 404 gives NotFoundArticleState. Any other exception,
        // including a failed cast of service, gives LoadingErrorArticleState.
        if (t is ApiException && t.is404()) {
            NotFoundArticleState(articleId)
        } else {
            LoadingErrorArticleState(articleId)
        }
    }
}
