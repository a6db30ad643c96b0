/*
 * A per-view callback that fades the given view through ActivityUtils.animateFade when animate is
 * true, and otherwise leaves the view alone; either way it returns Unit.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import views.ActivityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class ViewFadeAction extends Lambda implements Function1 {
    final public boolean animate;

    public ViewFadeAction(boolean animate) {
        super(1);
        this.animate = animate;
    }

    @Override
    final public Object invoke(Object o) {
        View view = (View) o;
        // A null view fails here even when animate is false.
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.animate) {
            ActivityUtils.animateFade(view, false, 300L, 300L, 0.0F, 9);
        }
        return Unit.INSTANCE;
    }
}
