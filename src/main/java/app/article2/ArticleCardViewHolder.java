/*
 * Recycler view holder that wraps one ArticleDetailView card and tells the card stack animator
 * whether this card should play its entry animation.
 */
package app.article2;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinia.beacon.internal.presentation.common.widget.stack.CardStackViewAnimatorHelper;

public final class ArticleCardViewHolder extends RecyclerView.ViewHolder implements CardStackViewAnimatorHelper {
    /**
     * Set from outside; a LoadingArticleState here suppresses the animation.
     */
    public ArticleDetailState article;
    public boolean animated;
    public final ArticleDetailView articleView;

    public ArticleCardViewHolder(ArticleDetailView articleView) {
        super(articleView);
        this.articleView = articleView;
    }

    // Animates only once, for the first card, when it is not loading
    @Override
    public final boolean shouldAnimate() {
        boolean animate;
        if (!animated && getAdapterPosition() == 0 && !(article instanceof LoadingArticleState)) {
            animate = true;
        } else {
            animate = false;
        }
        // Latching the flag makes later calls return false, so a holder at position 0 never
        // animates twice.
        if (animate) {
            animated = true;
        }
        return animate;
    }
}
