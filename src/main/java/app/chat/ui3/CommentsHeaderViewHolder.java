package app.chat.ui3;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import model.ArticleEvent;

/**
 * The vote header under a FAQ article: like and dislike buttons (VoteClickListener types 0 and 1)
 * over the article's counts; one vote per article.
 */
public final class CommentsHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ArticleEvent article;
    public boolean voted;
    public final View likeButton;
    public final ImageView likeIcon;
    public final View likeIncrementView;
    public final View dislikeButton;
    public final ImageView dislikeIcon;
    public final View dislikeIncrementView;
    public final View countsView;
    public final TextView likeCountText;
    public final TextView dislikeCountText;

    public CommentsHeaderViewHolder(View view, ArticleEvent article) {
        super(view);
        this.article = article;
        // A vote the server counted is stored as the article's RATED_TYPE.
        voted = article.ratedType != 0;
        likeButton = view.findViewById(R.id.siq_article_like);
        likeIcon = view.findViewById(R.id.siq_article_like_icon);
        likeIncrementView = view.findViewById(R.id.siq_article_like_increment);
        dislikeButton = view.findViewById(R.id.siq_article_dislike);
        dislikeIcon = view.findViewById(R.id.siq_article_dislike_icon);
        dislikeIncrementView = view.findViewById(R.id.siq_article_dislike_increment);
        countsView = view.findViewById(R.id.siq_article_counts);
        likeCountText = view.findViewById(R.id.siq_article_like_count);
        dislikeCountText = view.findViewById(R.id.siq_article_dislike_count);
        likeCountText.setText(String.valueOf(article.likes));
        dislikeCountText.setText(String.valueOf(article.dislikes));
        likeButton.setOnClickListener(new VoteClickListener(this, 0));
        dislikeButton.setOnClickListener(new VoteClickListener(this, 1));
    }

    /**
     * The voted button's icon pops and its "+1" shows while the counts hide; CountAnimationListener
     * then writes the count (the dislike count when positive is true) and brings the counts back.
     */
    public static void animateVote(CommentsHeaderViewHolder holder, View button, View icon, boolean positive, int count) {
        button.setSelected(true);
        View increment = positive ? holder.dislikeIncrementView : holder.likeIncrementView;
        increment.setAlpha(1.0f);
        increment.setVisibility(View.VISIBLE);
        holder.countsView.setVisibility(View.INVISIBLE);
        ObjectAnimator pop = ObjectAnimator.ofPropertyValuesHolder(icon, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.4f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.4f, 1.0f));
        pop.setDuration(400L);
        pop.addListener(new CountAnimationListener(holder, positive, count));
        pop.start();
    }
}
