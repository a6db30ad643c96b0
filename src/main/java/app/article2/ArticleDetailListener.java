/*
 * One-argument callback the article web view receives from ArticleDetailView.bindArticle: type 0
 * forwards a clicked link, any other type reacts to loading starting or finishing. It captures the
 * loaded details, so the link map and the feedback flag come from the article being shown.
 */
package app.article2;

import android.widget.LinearLayout;

import com.melvinia.beacon.internal.core.model.ArticleDetailsApi;
import com.melvinia.beacon.internal.presentation.ui.article.rating.ArticleRatingView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import databinding.ArticleDetailBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import views.ActivityUtils;

public final class ArticleDetailListener extends Lambda implements Function1 {
    // 0: link click, otherwise: article loading state change
    public final int type;
    public final ArticleDetailView articleView;
    public final ArticleDetailsApi details;

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        ArticleDetailsApi details = this.details;
        ArticleDetailView articleView = this.articleView;
        switch (type) {
            case 0:
                {
                    // The argument is the link URL; a non-String would fail this cast.
                    String url = (String) o;
                    ArticleDetailClicks clickHandlers = articleView.clickHandlers;
                    Map<String, String> allLinkedArticleUrls = details.getAllLinkedArticleUrls();
                    clickHandlers.linkClick.invoke(url, allLinkedArticleUrls);
                    return Unit.INSTANCE;
                }
            default:
                // True means loading started; false means it finished.
                if ((Boolean) o) {
                    articleView.showLoading();
                } else {
                    // Resets the scroll to the top-left before the content is revealed.
                    articleView.binding.articleWebView.scrollTo(0, 0);
                    // Only an explicit FALSE shows the rating bar; a null flag is treated like
                    // TRUE and hides it, the reverse of currentFeedbackInfo, where null counts as
                    // false.
                    boolean noFeedbackLeft = Intrinsics.areEqual(details.getDeviceHasLeftFeedback(), Boolean.FALSE);
                    ArticleDetailBinding binding = articleView.binding;
                    if (noFeedbackLeft) {
                        LinearLayout articleContainer = binding.articleContainer;
                        // Applies -74 where ArticleDetailActions' default type applies 0, then
                        // wires the rating buttons, which read the docsOnly value set by
                        // bindArticle.
                        ActivityUtils.updateMargins(articleContainer, null, -74, 7);
                        ArticleDetailView.bindRatingClicks(articleView);
                    } else {
                        ArticleRatingView ratingView = binding.ratingView;
                        ActivityUtils.hide(ratingView);
                    }
                    articleView.showArticleContent();
                }
                return Unit.INSTANCE;
        }
    }

    public ArticleDetailListener(ArticleDetailView articleView, ArticleDetailsApi details, int type) {
        super(1);
        this.type = type;
        this.articleView = articleView;
        this.details = details;
    }
}
