/*
 * Zero-argument callback that ArticleDetailView hands to its error view: type 1 reloads the
 * current article, type 0 closes the card by clicking its close button, and any other type resets
 * the container margin. Each action reads the view's article and clickHandlers when it runs, so
 * bindArticle must have set them first.
 */
package app.article2;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import views.ActivityUtils;

public final class ArticleDetailActions extends Lambda implements Function0 {
    // 0: close, 1: reload article, otherwise: reset container margins
    public final int type;
    public final ArticleDetailView articleView;

    public final void perform() {
        int type = this.type;
        ArticleDetailView articleView = this.articleView;
        switch (type) {
            case 0:
                {
                    // Clicking the button reuses whatever close listener bindArticle attached
                    // instead of calling closeClick directly.
                    articleView.binding.articleClose.performClick();
                    return;
                }
            case 1:
                {
                    ArticleDetailClicks clickHandlers = articleView.clickHandlers;
                    String articleId = ArticleDetailView.getArticleIdOf(articleView);
                    clickHandlers.reloadArticleClick.invoke(articleId);
                    return;
                }
            default:
                {
                    LinearLayout articleContainer = articleView.binding.articleContainer;
                    // Passes 0 where ArticleDetailListener passes -74 with the same other
                    // arguments.
                    ActivityUtils.updateMargins(articleContainer, null, 0, 7);
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        // Each branch runs perform, which does the real dispatching on type.
        switch (type) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    public ArticleDetailActions(ArticleDetailView articleView, int type) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.type = type;
        this.articleView = articleView;
    }
}
