package com.melvinia.beacon.internal.core.model

import com.melvinia.beacon.model.SuggestedArticle

/** Turns the API's and the app's suggestions into the articles and links the home screen lists. */
class BeaconArticlesSuggestionConverter {
    fun map(suggestion: ArticleSuggestionApi): ArticleApi =
        if (suggestion.id.isNullOrEmpty()) {
            ArticleApi.ArticleLinkPreview(suggestion.title, suggestion.url)
        } else {
            ArticleApi.ArticleDocPreview(suggestion.id, suggestion.title, url = suggestion.url)
        }

    fun map(article: ArticleDetailsApi): ArticleApi =
        ArticleApi.ArticleDocPreview(article.id, article.name, url = article.url)

    fun map(suggestion: SuggestedArticle.SuggestedArticleWithUrl): ArticleApi =
        ArticleApi.ArticleLinkPreview(suggestion.title, suggestion.url)
}
