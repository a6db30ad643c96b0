/*
 * Turns article screen callbacks into actions dispatched on the ArticleActivity's y() result: one
 * fixed action, or a rating carrying the string, per kind.
 */
package app.article2;

import app.chat.action.ClearAction;
import app.chat.action.RefreshAction;
import app.chat.action.ReloadAction;
import app.chat.action.ScrollAction;
import app.chat.action.SendNegativeRating;
import app.chat.action.SendPositiveRating;

import kotlin.jvm.internal.Intrinsics;

import com.melvinia.beacon.internal.presentation.ui.article.ArticleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ArticleActionLambda extends Lambda implements Function1 {

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0:
                ((Number) p1).intValue();
                activity.y().dispatch(ReloadAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 and every higher kind take a String, and handle decides what to send.
                handle((String) p1);
                return Unit.INSTANCE;
            case 2:
                handle((String) p1);
                return Unit.INSTANCE;
            case 3:
                handle((String) p1);
                return Unit.INSTANCE;
            case 4:
                handle((String) p1);
                return Unit.INSTANCE;
            default:
                handle((String) p1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only reached from invoke for kind 1 and above; if called directly with kind 0, it takes the
     * default refresh branch. The string is null-checked every time, but only the rating kinds 2
     * and 3 put it into the action.
     */
    public void handle(String p1) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(p1, "it");
                activity.y().dispatch(ClearAction.INSTANCE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(p1, "it");
                activity.y().dispatch(new SendPositiveRating(p1));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(p1, "it");
                activity.y().dispatch(new SendNegativeRating(p1));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(p1, "it");
                activity.y().dispatch(ScrollAction.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(p1, "it");
                // Kind 5 and any higher kind refresh.
                activity.y().dispatch(RefreshAction.INSTANCE);
                return;
        }
    }

    public final int kind;
    public final ArticleActivity activity;

    public ArticleActionLambda(ArticleActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
