/*
 * Vote handler for a comments header: type 0 records a like and any other type a dislike. The
 * owner's voted flag lets only the first click per holder count, across both buttons. A counted
 * click starts an ArticleMediaTask with the article id, the vote kind and the current count. It
 * then animates the chosen button toward that count plus one.
 */
package app.chat.ui3;

import android.view.View;

import app.chat.transfer.ArticleMediaTask;
import model.ArticleEvent;

public final class VoteClickListener
implements View.OnClickListener {
    public final int voteType;
    public final CommentsHeaderViewHolder owner;

    public VoteClickListener(CommentsHeaderViewHolder commentsHeaderViewHolder, int n) {
        this.voteType = n;
        this.owner = commentsHeaderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.voteType) {
            default: {
                // The voted flag is shared, so after a like the dislike button does nothing, and
                // the other way round.
                if (!this.owner.voted) {
                    this.owner.voted = true;
                    ArticleEvent article = this.owner.article;
                    // The task receives the count before the increment while the display shows one
                    // more; with 4 dislikes the task gets 4 and the label ends at 5.
                    new ArticleMediaTask(article.id, "disliked", article.dislikes).start();
                    // True sends the final count to the dislike label in CountAnimationListener.
                    CommentsHeaderViewHolder.animateVote(this.owner, this.owner.dislikeButton, this.owner.dislikeIcon, true, this.owner.article.dislikes + 1);
                    String articleId = this.owner.article.id;
                    break;
                }
                break;
            }
            case 0: {
                if (!this.owner.voted) {
                    this.owner.voted = true;
                    ArticleEvent article = this.owner.article;
                    new ArticleMediaTask(article.id, "liked", article.likes).start();
                    CommentsHeaderViewHolder.animateVote(this.owner, this.owner.likeButton, this.owner.likeIcon, false, this.owner.article.likes + 1);
                    String articleId = this.owner.article.id;
                    break;
                }
                break;
            }
        }
        return;
    }
}
