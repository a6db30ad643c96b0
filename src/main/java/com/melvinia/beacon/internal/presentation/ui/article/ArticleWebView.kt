package com.melvinia.beacon.internal.presentation.ui.article

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.article2.ArticleWebViewClient
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi

/** Shows an article's text; a tapped link goes to f, the page's loading to g. */
class ArticleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    @JvmField
    var f: (String) -> Unit = {}

    @JvmField
    var g: (Boolean) -> Unit = {}

    fun loadArticle(details: ArticleDetailsApi, onLinkClicked: (String) -> Unit, onLoadingChanged: (Boolean) -> Unit) {
        f = onLinkClicked
        g = onLoadingChanged
        webViewClient = ArticleWebViewClient(this, 0)
        loadDataWithBaseURL(details.url.ifEmpty { null }, "<html><body>${details.text}</body></html>", "text/html", "utf-8", null)
    }

    companion object {
        /** The web view's layout type as the article stack lays it out. */
        @JvmField
        val i: Int = 0
    }
}
