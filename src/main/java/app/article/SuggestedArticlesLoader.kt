/*
 * Chooses the suggested articles to show. Overrides stored as JSON in the SDK preferences take
 * precedence over suggestions fetched from the API. The stored string is parsed into
 * SuggestedArticle entries, and invalid entries are dropped. At most five are kept, and if none
 * remain the API's suggestions are returned. Id overrides are resolved by fetching each article,
 * while URL overrides are converted directly.
 */
package app.article

import app.core.JsonSerializer
import app.data.ArticleRepositoryImpl
import app.repository.ArticleRepository
import app.beacon.SdkSettings
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty
import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.BeaconArticlesSuggestionConverter
import com.melvinia.beacon.model.SuggestedArticle

class SuggestedArticlesLoader(
    private val config : SdkSettings,
    private val service : ArticleRepository,
    private val converter: BeaconArticlesSuggestionConverter
) {

    suspend fun loadSuggestions(): List<ArticleApi> {
        val suggestions =
            config.preferences.getStringOrEmpty(
                "com.melvinia.beacon.ARTICLE_SUGGESTION_WITH_LINK_SUPPORT_OVERRIDES"
            ).getSuggestedArticles()
        val overridesLimitByNumberOfSuggestions = suggestions.overrideableLimitAmountOfSuggestions()

        // A blank preference string and a list with no valid entries both lead to the API call.
        return if (overridesLimitByNumberOfSuggestions.isEmpty()) {
            (service as ArticleRepositoryImpl).api.fetchArticleSuggestions()
        } else {
            overridesLimitByNumberOfSuggestions.mapSuggestions()
        }
    }

    private fun List<SuggestedArticle>.overrideableLimitAmountOfSuggestions() =
        this
            .filter { it.isValid }
            .let { articles ->
                // Only the first five valid overrides are used
                val max = 5
                // Example: eight valid overrides keep the entries at indices 0 to 4, and an info
                // log call is made first.
                if (articles.size > max) {
                    logging.LogHolder.tree.i()
                    articles.subList(0, max)
                } else {
                    articles
                }
            }

    private fun String.getSuggestedArticles(): List<SuggestedArticle> {
        return if (isNotBlank()) {
            // A null parse result becomes an empty list.
            JsonSerializer.adapter(List::class.java, SuggestedArticle::class.java)
                .fromJson(this) as List<SuggestedArticle>? ?: emptyList()
        } else {
            emptyList()
        }
    }

    suspend fun List<SuggestedArticle>.mapSuggestions(): List<ArticleApi> {
        // mapNotNull drops entries of any other subtype. Each id override makes one getArticle
        // call, in order, and any exception from it propagates.
        return mapNotNull { suggestion ->
            when (suggestion) {
                is SuggestedArticle.SuggestedArticleWithId -> {
                    converter.map((service as ArticleRepositoryImpl).api.getArticle(suggestion.id))
                }

                is SuggestedArticle.SuggestedArticleWithUrl -> {
                    converter.map(suggestion)
                }

                else -> null
            }
        }
    }

}
