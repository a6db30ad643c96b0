package app.article

import app.data.ArticleRepositoryImpl
import app.network.ApiException
import app.repository.ArticleRepository
import app.timeline.BeaconTimeline
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.internal.presentation.extensions.is404

internal class ArticleFetcher(
    private val service : ArticleRepository,
    private val timeline : BeaconTimeline
) {

    /**
     * The ArticleViewed timeline event is recorded only after the article loads successfully.
     */
    suspend fun fetchArticle(articleId: String) = try {
        (service as ArticleRepositoryImpl).api.getArticle(articleId)
            .also { article ->
                BeaconTimeline.events.add(TimelineEvent.ArticleViewed(title = article.name, url = article.url))
            }
            .run { ArticleFetchResult.Success(this) }
    } catch (t: Exception) {
        // Only an API 404 maps to NotFound; any other exception becomes Error.
        if (t is ApiException && t.is404()) {
            ArticleFetchResult.NotFound
        } else {
            ArticleFetchResult.Error
        }
    }
}
