/*
 * One-argument click callback that ArticleDetailView gives to the rating view: types 0 to 3 pick
 * which rating or follow-up handler gets the current article id. The clicked View is ignored; the
 * handlers and the id are read from the article view when the click happens, so a rebind changes
 * what later clicks report.
 */
package app.article2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ArticleDetailViewClick extends Lambda implements Function1 {
    // 0: positive rating, 1: negative rating, 2: keep searching, otherwise: talk to us
    public final int type;
    public final ArticleDetailView articleView;

    public final void onClick(View view) {
        int type = this.type;
        ArticleDetailView articleView = this.articleView;
        switch (type) {
            case 0:
                {
                    ArticleDetailClicks clickHandlers = articleView.clickHandlers;
                    // getArticleIdOf fails if bindArticle has not set an article yet.
                    String articleId = ArticleDetailView.getArticleIdOf(articleView);
                    clickHandlers.positiveRatingClick.invoke(articleId);
                    return;
                }
            case 1:
                {
                    ArticleDetailClicks clickHandlers = articleView.clickHandlers;
                    String articleId = ArticleDetailView.getArticleIdOf(articleView);
                    clickHandlers.negativeRatingClick.invoke(articleId);
                    return;
                }
            case 2:
                {
                    ArticleDetailClicks clickHandlers = articleView.clickHandlers;
                    String articleId = ArticleDetailView.getArticleIdOf(articleView);
                    clickHandlers.onKeepSearchingClick.invoke(articleId);
                    return;
                }
            default:
                {
                    ArticleDetailClicks clickHandlers = articleView.clickHandlers;
                    String articleId = ArticleDetailView.getArticleIdOf(articleView);
                    clickHandlers.onTalkToUsClick.invoke(articleId);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object o) {
        // Every branch does the same work; the type switch that matters is inside onClick.
        switch (type) {
            case 0:
                // The argument must be a View or null, or the cast throws ClassCastException.
                onClick((View) o);
                return Unit.INSTANCE;
            case 1:
                onClick((View) o);
                return Unit.INSTANCE;
            case 2:
                onClick((View) o);
                return Unit.INSTANCE;
            default:
                onClick((View) o);
                return Unit.INSTANCE;
        }
    }

    public ArticleDetailViewClick(ArticleDetailView articleView, int type) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.type = type;
        this.articleView = articleView;
    }
}
