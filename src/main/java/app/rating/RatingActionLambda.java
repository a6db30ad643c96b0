/*
 * Lets one lambda class stand for several ArticleRatingView actions, chosen by kind. Kinds 0, 1,
 * 2, 3 and 5 run animate and return Unit. Kinds 4, 6 and 7, and any other value, return a Long
 * duration read from integer resources. Both helpers switch on the same kind, so invoke must route
 * each kind to the helper that handles it.
 */
package app.rating;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Lambda;
import app.util.ActivityUtils;

import com.melvinia.beacon.internal.presentation.ui.article.rating.ArticleRatingView;
import com.melvinia.beacon.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RatingActionLambda extends Lambda implements Function0 {
    public final ArticleRatingView view;
    public final int kind;


    public final void animate() {
        int kind = this.kind;
        ArticleRatingView view = this.view;
        switch (kind) {
            case 0:
                ImageView negativeBtn = view.binding.btnNegativeRating;
                Intrinsics.checkNotNullExpressionValue(negativeBtn, "binding.btnNegativeRating");


                // Animates the negative button and keeps the returned value in the view's i field.
                // Case 2 does the same for the positive button, storing the result in field h.
                view.i = ActivityUtils.animateView(negativeBtn, null, 0L, true, null, 11);

                break;
            case 1:
                ArticleRatingView.g(view);
                break;
            case 2:

                ImageView positiveBtn = view.binding.btnPositiveRating;
                Intrinsics.checkNotNullExpressionValue(positiveBtn, "binding.btnPositiveRating");

                view.h = ActivityUtils.animateView(positiveBtn, null, 0L, true, null, 11);

                break;
            case 3:
                if (view.g) {
                    view.e(view.j);
                }
                break;
            // Kind 5, and any other kind that reaches this switch, resets the view.
            default:
                ActivityUtils.resetView(view);
                break;
        }
    }


    public final Long getDuration() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 4:
                // Resource integers are widened to long and boxed, so callers of these kinds get a
                // Long rather than Unit.
                return (long) view.getResources().getInteger(R.integer.hs_beacon_rating_revert_duration_in);
            case 6:
                return (long) view.getResources().getInteger(R.integer.hs_beacon_rating_feedback_thanks_delay_in);
            case 7:
                return (long) view.getResources().getInteger(R.integer.hs_beacon_rating_feedback_thanks_delay_out);
            // Any kind other than 4, 6 or 7 reads the thanks-out duration; through invoke, this
            // covers values such as 8.
            default:
                return (long) view.getResources().getInteger(R.integer.hs_beacon_rating_feedback_thanks_duration_out);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.animate();
                return Unit.INSTANCE;
            case 1:
                this.animate();
                return Unit.INSTANCE;

            case 2:

                this.animate();
                return Unit.INSTANCE;

            case 3:

                this.animate();
                return Unit.INSTANCE;
            case 4:
                return this.getDuration();
            case 5:
                this.animate();
                return Unit.INSTANCE;
            case 6:
                return this.getDuration();
            case 7:
                return this.getDuration();
            default:
                return this.getDuration();
        }
    }

    public RatingActionLambda(ArticleRatingView view, int kind) {
        super(0);
        this.kind = kind;
        this.view = view;
    }


}
