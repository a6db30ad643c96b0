/*
 * Adapts a click on a view to one of two callbacks held by a RatingViewClicks: kind 0 forwards to
 * positiveClick and any other kind forwards to negativeClick.
 */
package app.rating;

import android.view.View;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RatingClickLambda extends Lambda implements Function1 {
    public final RatingViewClicks rating;
    public final int kind;

    public final void onClick(View it) {

        switch (kind) {
            case 0:
                // A null view is rejected with an exception before the callback runs.
                Intrinsics.checkNotNullParameter(it, "it");
                rating.positiveClick.invoke(it);

                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                rating.negativeClick.invoke(it);
                return;
        }
    }

    @Override
    public final Object invoke(Object v) {
        // This cast throws ClassCastException for arguments that are not Views.
        onClick((View) v);
        return Unit.INSTANCE;
    }

    public RatingClickLambda(RatingViewClicks rating, int kind) {
        super(1);
        this.kind = kind;
        this.rating = rating;
    }


}
