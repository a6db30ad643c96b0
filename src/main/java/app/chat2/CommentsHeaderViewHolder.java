package app.chat2;

import android.view.View;

/**
 * The rating form's click listener; kind picks the view: 0, 1 and 2 choose a positive, neutral or
 * negative rating, 3 and 4 (the placeholder and the feedback box) open the feedback, 5 skips the
 * rating, 6 submits the rating with the feedback typed, 7 (the confirmation's button) closes it.
 */
public final class CommentsHeaderViewHolder implements View.OnClickListener {
    public final RatingChatView view;
    public final int kind;

    public CommentsHeaderViewHolder(RatingChatView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                view.getPresenter().dispatch(RatingActionConfirm.INSTANCE);
                return;
            case 1:
                view.getPresenter().dispatch(RatingActionRetry.INSTANCE);
                return;
            case 2:
                view.getPresenter().dispatch(RatingActionClose.INSTANCE);
                return;
            case 3:
            case 4:
                view.getPresenter().dispatch(RatingActionOpen.INSTANCE);
                return;
            case 5:
                // The form goes (RATING_SKIPPED), then the rating closes with the skipped outcome.
                view.getPresenter().dispatch(RatingActionNone.INSTANCE);
                view.getPresenter().dispatch(RatingActionSkip.INSTANCE);
                return;
            case 6:
                view.getPresenter().dispatch(new SendRating(view.binding.feedbackInput.getText().toString()));
                return;
            default:
                view.getPresenter().dispatch(RatingActionSubmit.INSTANCE);
        }
    }
}
