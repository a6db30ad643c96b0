package model

import com.melvinia.beacon.internal.domain.model.ArticleUI

/** The articles an answers search found, and whether more pages follow. */
data class SearchResult(val query: String, val items: List<ArticleUI>, val hasMore: Boolean)
