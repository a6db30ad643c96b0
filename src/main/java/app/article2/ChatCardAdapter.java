/*
 * Shows article detail states as ArticleDetailView cards in a RecyclerView, diffed by the kind-0
 * callback from ArticleDiffs. A full bind hands the state, adapter position, ratings flag and
 * click listener to the view. A bind carrying FeedbackUpdate payloads only updates the rating bar:
 * it shows a thanks message after feedback is left, or resets the bar after a send error.
 */
package app.article2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinia.beacon.internal.presentation.ui.article.rating.ArticleRatingView;

import java.util.List;

import com.melvinia.beacon.ui.databinding.HsBeaconViewArticleRatingBarBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChatCardAdapter extends ListAdapter {
    /**
     * Read on each bind, so a change shows only on rows bound afterwards.
     */
    public boolean showRatings;
    public final ArticleDetailClicks clickListener;

    public final void bind(ArticleCardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArticleDetailState articleDetailState = (ArticleDetailState) getItem(position);
        Intrinsics.checkNotNullExpressionValue(articleDetailState, "article");

        final boolean showRatings = this.showRatings;

        final ArticleDetailClicks clickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(clickListener, "articleDetailItemClicks");

        holder.article = articleDetailState;
        final ArticleDetailView view = holder.articleView;
        view.bindArticle(articleDetailState, holder.getAdapterPosition(), showRatings, clickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bind((ArticleCardViewHolder) viewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Each card view is built in code from the parent's context rather than inflated from a
        // layout.
        return new ArticleCardViewHolder(new ArticleDetailView(context));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        final ArticleCardViewHolder holder = (ArticleCardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind; with payloads, only the feedback handling
        // below runs and the rest of the card keeps its earlier binding.
        if (payloads.isEmpty()) {
            bind(holder, position);
        }
        for (Object obj : payloads) {
            if (obj instanceof FeedbackUpdate) {
                final ArticleFeedbackInfo feedbackInfo = ((FeedbackUpdate) obj).feedbackInfo;
                // While feedback is still sending nothing changes. A send error that is not
                // ignored resets the rating views; an ignored error, or feedback that has been
                // left, falls through to the thanks display; anything else is skipped.
                if (!feedbackInfo.isSendingFeedback) {
                    if (feedbackInfo.errorSendingFeedback) {
                        if (!feedbackInfo.ignoreError) {
                            ArticleRatingView articleRatingView = holder.articleView.binding.ratingView;
                            articleRatingView.resetViews();
                            continue;
                        }
                    } else if (!feedbackInfo.hasLeftFeedBack) {
                        continue;
                    }
                    final ArticleDetailView view = holder.articleView;
                    ArticleRatingView articleRatingView2 = view.binding.ratingView;
                    articleRatingView2.showThanksFeedback();

                    // The same action is either handed to hideThanksFeedback now or stored as the
                    // rating view's pending callback.
                    ArticleDetailActions hideAction = new ArticleDetailActions(view, 2);

                    HsBeaconViewArticleRatingBarBinding binding = articleRatingView2.binding;
                    boolean shouldAnimate =
                            binding.negativeLottieRatingAnimation.isAnimating() || binding.positiveLottieRatingAnimation.isAnimating();

                    // While an animation is still running, the callback is deferred until it ends
                    if (shouldAnimate) {
                        articleRatingView2.setRatingPending(true);
                        articleRatingView2.setPendingCallback(hideAction);
                    } else {
                        articleRatingView2.hideThanksFeedback(hideAction);
                    }
                }
            }
        }
    }

    public ChatCardAdapter(ArticleDetailClicks articleDetailClicks) {
        // The kind-0 callback supplies the FeedbackUpdate payloads read in the three-argument
        // onBindViewHolder.
        super(ArticleDiffs.INSTANCE);
        this.clickListener = articleDetailClicks;
    }
}
