/*
 * Runs a paged article search through the repository's api and maps each response to a
 * conversation search state. Page 1 starts a new search, logs a Search event and yields either a
 * cleared or an initial state. Later pages yield a SearchMore append.
 */
package app.article

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import app.beacon.conversation.SearchInitial
import app.beacon.conversation.SearchMore
import app.beacon.conversation.SearchCleared
import app.beacon.conversation.SearchState as ArticleSearchResult
import app.data.ArticleRepositoryImpl
import app.repository.ArticleRepository
import app.timeline.BeaconTimeline

class ArticleSearcher(
    private val service : ArticleRepository,
    private val timeline : BeaconTimeline
) {

    suspend fun search(pageNumber: Int, query: String): ArticleSearchResult {
        // The event is logged before the request, so it is recorded even if searchArticles throws.
        if (pageNumber == 1) {
            BeaconTimeline.events.add(TimelineEvent.Search(query = query))
        }

        // Exceptions from the request are not caught here and reach the caller.
        val response = (service as ArticleRepositoryImpl).api.searchArticles(pageNumber, query)

        return when {
            // Example: page 1 with zero items gives SearchCleared, while page 2 with zero items
            // gives SearchMore with an empty list.
            pageNumber == 1 && response.items.isEmpty() -> {
                SearchCleared.INSTANCE
            }

            pageNumber == 1 -> {
                SearchInitial(response.items.toUiArticles(), response.paging.hasMore)
            }

            else -> {
                SearchMore(response.items.toUiArticles(), response.paging.hasMore)
            }
        }
    }

    private fun List<ArticleApi.ArticleDocPreview>.toUiArticles() =
        map { ArticleUI.fromArticleSearch(it) }
}
