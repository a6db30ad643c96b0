package app.article2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.a2_2;
import androidx.recyclerview.widget.g_2;
import androidx.recyclerview.widget.l0_2;

import com.melvinia.beacon.internal.presentation.ui.article.rating.ArticleRatingView;

import java.util.List;

import rating.RatingViewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter for article cards. Items are compared with ArticleDiffs.INSTANCE, so a feedback
 * change can arrive as a FeedbackUpdate payload instead of a full rebind.
 */
public final class ChatCardAdapter extends l0_2 {
    public boolean showRatings;
    public final ArticleDetailClicks clickListener;

    /**
     * Full bind. The element at position must be an ArticleDetailState; any other type fails the
     * cast.
     */
    public final void bind(ArticleCardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArticleDetailState articleDetailState = (ArticleDetailState) ((g_2) j).f.get(position);
        Intrinsics.checkNotNullExpressionValue(articleDetailState, "article");

        final boolean showRatings = this.showRatings;

        final ArticleDetailClicks clickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(clickListener, "articleDetailItemClicks");

        holder.state = articleDetailState;
        final ArticleDetailView view = holder.view;
        // The view gets the holder's adapter position, not the position argument, and the ratings
        // flag as read at bind time.
        view.bindArticle(articleDetailState, holder.getAdapterPosition(), showRatings, clickListener);
    }

    @Override
    public final void onBindViewHolder(a2_2 viewHolder, int position) {
        bind((ArticleCardViewHolder) viewHolder, position);
    }

    @Override
    public final a2_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new ArticleCardViewHolder(new ArticleDetailView(context));
    }

    @Override
    public final void onBindViewHolder(a2_2 viewHolder, int position, List payloads) {
        final ArticleCardViewHolder holder = (ArticleCardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            bind(holder, position);
        }
        for (Object obj : payloads) {
            if (obj instanceof FeedbackUpdate) {
                final ArticleFeedbackInfo feedbackInfo = ((FeedbackUpdate) obj).feedbackInfo;
                // While feedback is still sending, nothing happens. Once sending ends, an error
                // that isn't ignored takes the error path. An ignored error, or feedback that was
                // left, runs the hide action. No error and no feedback does nothing.
                if (!feedbackInfo.isSendingFeedback) {
                    if (feedbackInfo.errorSendingFeedback) {
                        if (!feedbackInfo.ignoreError) {
                            ArticleRatingView articleRatingView = holder.view.binding.ratingView;
                            articleRatingView.f();
                            continue;
                        }
                    } else if (!feedbackInfo.hasLeftFeedBack) {
                        continue;
                    }
                    final ArticleDetailView view = holder.view;
                    ArticleRatingView articleRatingView2 = view.binding.ratingView;
                    articleRatingView2.h();

                    ArticleDetailActions hideAction = new ArticleDetailActions(view, 2);

                    RatingViewBinding binding = articleRatingView2.d;
                    // True while either rating animation is still playing.
                    boolean shouldAnimate =
                            binding.secondAnimationView.isAnimating() || binding.firstAnimationView.isAnimating();

                    // While an animation is still running, the callback is deferred until it ends
                    if (shouldAnimate) {
                        articleRatingView2.g = true;
                        articleRatingView2.j = hideAction;
                    } else {
                        articleRatingView2.e(hideAction);
                    }
                }
            }
        }
    }

    public ChatCardAdapter(ArticleDetailClicks articleDetailClicks) {
        super(ArticleDiffs.INSTANCE);
        this.clickListener = articleDetailClicks;
    }
}
