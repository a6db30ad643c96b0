package com.melvinia.beacon.internal.domain.model

import com.melvinia.beacon.internal.core.model.ArticleApi

/** An article or link as the home screen lists it. */
sealed class ArticleUI {
    companion object {
        fun fromArticleSearch(article: ArticleApi.ArticleDocPreview): ArticleUI =
            ArticleDocUI(article.id, article.title, article.preview)

        fun fromArticleApi(article: ArticleApi): ArticleUI = when (article) {
            is ArticleApi.ArticleDocPreview -> fromArticleSearch(article)
            is ArticleApi.ArticleLinkPreview -> ArticleLinkUI(article.title, article.url)
        }
    }
}

data class ArticleDocUI(val id: String, val title: String, val preview: String) : ArticleUI()

data class ArticleLinkUI(val title: String, val url: String) : ArticleUI()
