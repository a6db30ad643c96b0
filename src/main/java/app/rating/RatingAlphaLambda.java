/*
 * Runs a delayed animation on one of the two rating buttons: kind 0 targets the negative button
 * and any other kind targets the positive one. invoke unboxes its argument as a Number and hands
 * it to animateIcon, which uses it to scale a value taken from the view.
 */
package app.rating;

import android.widget.ImageView;

import kotlin.jvm.internal.Lambda;
import app.util.ActivityUtils;

import com.melvinia.beacon.internal.presentation.ui.article.rating.ArticleRatingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RatingAlphaLambda extends Lambda implements Function1 {
    public final ArticleRatingView view;
    public final int kind;


    public final void animateIcon(float alpha) {
        int kind = this.kind;
        ArticleRatingView view = this.view;
        switch (kind) {
            case 0:
                {
                    ImageView negativeBtn = view.binding.btnNegativeRating;
                    Intrinsics.checkNotNullExpressionValue(negativeBtn, "binding.btnNegativeRating");


                    // The value passed is ArticleRatingView.d(view) multiplied by the argument and
                    // truncated to long. If d returned 300 and the argument were 0.5, the value
                    // passed would be 150.
                    ActivityUtils.animateViewDelayed(negativeBtn, false, null, (long) ((float) ArticleRatingView.d(view) * alpha), 0.0F, 11);


                }
                break;
            default:
                {
                    ImageView positiveBtn = view.binding.btnPositiveRating;
                    Intrinsics.checkNotNullExpressionValue(positiveBtn, "binding.btnPositiveRating");


                    ActivityUtils.animateViewDelayed(positiveBtn, false, null, (long) ((float) ArticleRatingView.d(view) * alpha), 0.0F, 11);


                }
                break;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // A non-numeric argument throws ClassCastException here, before any animation
                // starts.
                animateIcon(((Number) p1).floatValue());
                return Unit.INSTANCE;
            default:
                animateIcon(((Number) p1).floatValue());
                return Unit.INSTANCE;
        }
    }

    public RatingAlphaLambda(ArticleRatingView view, int kind) {
        super(1);
        this.kind = kind;
        this.view = view;
    }


}
