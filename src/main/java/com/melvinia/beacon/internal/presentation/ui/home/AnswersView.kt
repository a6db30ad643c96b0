package com.melvinia.beacon.internal.presentation.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beacon.conversation.SearchCleared
import app.beacon.conversation.SearchError
import app.beacon.conversation.SearchInitial
import app.beacon.conversation.SearchLoading
import app.beacon.conversation.SearchMore
import app.beacon.conversation.SearchState
import app.home.AnswersScrollListener
import com.melvinia.beacon.internal.domain.model.ArticleDocUI
import com.melvinia.beacon.internal.domain.model.ArticleLinkUI
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.presentation.common.widget.ClearableEditText
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView
import com.melvinia.beacon.ui.R
import databinding.HsBeaconViewAnswersBinding
import views.hide
import views.show

/**
 * The answers tab: a search field over the suggested articles, which a search replaces with its
 * results page by page; clearing the field brings the suggestions back.
 */
class AnswersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    val e: HsBeaconViewAnswersBinding = HsBeaconViewAnswersBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = ArticlesAdapter()
    private var suggestions: List<ArticleUI> = emptyList()
    private var scrollListener: AnswersScrollListener? = null

    init {
        orientation = VERTICAL
        e.b.adapter = adapter
    }

    /** Wires the search (query, page), the article clicks and the clear button. */
    fun setUp(onSearch: (String, Int) -> Unit, onArticleClick: (ArticleUI) -> Unit, onClear: () -> Unit) {
        adapter.onClick = onArticleClick
        val layoutManager = LinearLayoutManager(context)
        e.b.layoutManager = layoutManager
        scrollListener = AnswersScrollListener(layoutManager, this, onSearch).also { e.b.addOnScrollListener(it) }
        val search = e.e as ClearableEditText
        search.setOnEditorActionListener { field: TextView, actionId: Int, _: KeyEvent? ->
            val query = field.text.toString()
            if (actionId == EditorInfo.IME_ACTION_SEARCH && query.isNotBlank()) {
                onSearch(query, 1)
                true
            } else {
                false
            }
        }
        search.onClearListener = ClearableEditText.OnClearListener {
            renderSuggestions(suggestions)
            onClear()
        }
    }

    fun renderSuggestions(articles: List<ArticleUI>) {
        suggestions = articles
        e.d.hide()
        e.c.hide()
        e.b.show()
        adapter.submit(articles, append = false)
    }

    fun renderSearch(state: SearchState) {
        e.d.hide()
        when (state) {
            is SearchLoading -> {
                e.c.hide()
                e.d.show()
            }
            is SearchInitial -> showResults(state.items.filterIsInstance<ArticleUI>(), state.hasMore, append = false)
            is SearchMore -> showResults(state.items.filterIsInstance<ArticleUI>(), state.hasMore, append = true)
            is SearchCleared -> {
                e.b.hide()
                (e.c as ErrorView).setErrorType(
                    ErrorView.ErrorType.NoResults(
                        resources.getString(R.string.hs_beacon_nothing_found),
                        resources.getString(R.string.hs_beacon_nothing_found_description),
                    )
                ).show()
            }
            is SearchError -> {
                e.b.hide()
                (e.c as ErrorView).setErrorType(ErrorView.ErrorType.GeneralError(description = resources.getString(R.string.hs_beacon_error_unknown))).show()
            }
            else -> Unit
        }
    }

    private fun showResults(items: List<ArticleUI>, hasMore: Boolean, append: Boolean) {
        e.c.hide()
        e.b.show()
        adapter.submit(items, append)
        scrollListener?.let {
            it.loading = false
            it.moreAvailable = hasMore
            if (!append) it.currentPage = 1
        }
    }

    /** The articles and links of the answers tab. */
    class ArticlesAdapter : RecyclerView.Adapter<ArticlesAdapter.Holder>() {
        var onClick: (ArticleUI) -> Unit = {}
        val items = mutableListOf<ArticleUI>()

        fun submit(articles: List<ArticleUI>, append: Boolean) {
            if (!append) items.clear()
            items.addAll(articles)
            notifyDataSetChanged()
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.requireViewById<TextView>(R.id.articleTitle)
            val preview: TextView = view.requireViewById<TextView>(R.id.articlePreview)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.hs_beacon_item_article, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val article = items[position]
            when (article) {
                is ArticleDocUI -> {
                    holder.title.text = article.title
                    holder.preview.text = article.preview
                }
                is ArticleLinkUI -> {
                    holder.title.text = article.title
                    holder.preview.text = article.url
                }
            }
            holder.itemView.setOnClickListener { onClick(article) }
        }
    }
}
