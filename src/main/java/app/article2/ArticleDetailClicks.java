/*
 * Immutable bundle of the callbacks an article card raises, passed to
 * ArticleDetailView.bindArticle and read at click time by ArticleDetailActions,
 * ArticleDetailListener and ArticleDetailViewClick. The constructor parameters have concrete
 * lambda types, but the fields keep only the function interfaces, so callers invoke them
 * generically. Equality, hashing and the string form cover all eight callbacks.
 */
package app.article2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailClicks {
    public final Function1 closeClick;
    /**
     * Called with the clicked URL and the article's map of linked article URLs.
     */
    public final Function2 linkClick;
    public final Function1 relatedArticleClick;
    /**
     * Called with the current article id when the error view's reload action runs.
     */
    public final Function1 reloadArticleClick;
    /**
     * This and the next three are called with the current article id from the rating view's
     * buttons, through ArticleDetailViewClick types 0 to 3.
     */
    public final Function1 positiveRatingClick;
    public final Function1 negativeRatingClick;
    public final Function1 onKeepSearchingClick;
    public final Function1 onTalkToUsClick;

    public ArticleDetailClicks(ArticleActionLambda closeClick, ActionPairLambda linkClick,
            ActivityFunctionRef relatedArticleClick, ArticleActionLambda reloadArticleClick,
            ArticleActionLambda positiveRatingClick, ArticleActionLambda negativeRatingClick,
            ArticleActionLambda onKeepSearchingClick, ArticleActionLambda onTalkToUsClick) {
        this.closeClick = closeClick;
        this.linkClick = linkClick;
        this.relatedArticleClick = relatedArticleClick;
        this.reloadArticleClick = reloadArticleClick;
        this.positiveRatingClick = positiveRatingClick;
        this.negativeRatingClick = negativeRatingClick;
        this.onKeepSearchingClick = onKeepSearchingClick;
        this.onTalkToUsClick = onTalkToUsClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleDetailClicks)) {
            return false;
        }
        ArticleDetailClicks other = (ArticleDetailClicks) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the callback's own
        // equals, so two bundles match only if every callback does.
        if (!Intrinsics.areEqual(closeClick, other.closeClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(linkClick, other.linkClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(relatedArticleClick, other.relatedArticleClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(reloadArticleClick, other.reloadArticleClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(positiveRatingClick, other.positiveRatingClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(negativeRatingClick, other.negativeRatingClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(onKeepSearchingClick, other.onKeepSearchingClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(onTalkToUsClick, other.onTalkToUsClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier chain, ((h1*31 + h2)*31 + ...)*31 + h8 over the fields in
        // declaration order; overflow simply wraps in int arithmetic.
        int result = closeClick.hashCode() * 31;
        result = (linkClick.hashCode() + result) * 31;
        result = (relatedArticleClick.hashCode() + result) * 31;
        result = (reloadArticleClick.hashCode() + result) * 31;
        result = (positiveRatingClick.hashCode() + result) * 31;
        result = (negativeRatingClick.hashCode() + result) * 31;
        result = (onKeepSearchingClick.hashCode() + result) * 31;
        return onTalkToUsClick.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The label reads ArticleDetailItemClicks, not the class name, so log searches must use
        // that text.
        return "ArticleDetailItemClicks(closeClick=" + closeClick + ", linkClick=" + linkClick
                + ", relatedArticleClick=" + relatedArticleClick + ", reloadArticleClick=" + reloadArticleClick
                + ", positiveRatingClick=" + positiveRatingClick + ", negativeRatingClick=" + negativeRatingClick
                + ", onKeepSearchingClick=" + onKeepSearchingClick + ", onTalkToUsClick=" + onTalkToUsClick + ")";
    }
}
