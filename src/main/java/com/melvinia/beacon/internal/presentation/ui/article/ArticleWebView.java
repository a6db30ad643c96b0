package com.melvinia.beacon.internal.presentation.ui.article;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.melvinia.beacon.internal.core.model.ArticleDetailsApi;

import app.article2.ArticleWebViewClient;
import kotlin.jvm.functions.Function1;

/**
 * Shows an article's text. Links the reader taps go to f (the page itself never navigates) and
 * the loading state (true while a page loads) to g.
 */
public final class ArticleWebView extends WebView {
    /** Read by the redraw task (TaskRunnable kind 12) before it redraws the view. */
    public static int i;

    public Function1 f;
    public Function1 g;

    public ArticleWebView(Context context) {
        super(context);
    }

    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadArticle(ArticleDetailsApi details, Function1 onLinkClicked, Function1 onLoadingChanged) {
        this.f = onLinkClicked;
        this.g = onLoadingChanged;
        setWebViewClient(new ArticleWebViewClient(this, 0));
        loadDataWithBaseURL(details.getUrl().isEmpty() ? null : details.getUrl(), details.getText(), "text/html", "UTF-8", null);
    }
}
