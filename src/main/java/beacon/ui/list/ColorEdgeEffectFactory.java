/*
 * Builds the overscroll glow effects for a RecyclerView, coloured with the backgroundColor of the
 * theme it is given. Type 0 tints only one edge and returns EmptyEdgeEffect for the others, while
 * any other type tints every edge.
 */
package beacon.ui.list;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch4.ButtonStyler;
import app.dispatch4.ChatHeaderTheme;

public final class ColorEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final int type;
    public final ButtonStyler colors;

    /**
     * colors is null-checked unless type is 1, but both branches of createEdgeEffect cast it to
     * ChatHeaderTheme, so it must be one at runtime.
     */
    public ColorEdgeEffectFactory(ButtonStyler buttonStyler, int type) {
        super();
        this.type = type;
        if (type != 1) {
            Intrinsics.checkNotNullParameter(buttonStyler, "colors");
        }
        this.colors = buttonStyler;
    }

    @Override
    public final EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        int factoryType = this.type;
        ButtonStyler colors = this.colors;
        switch (factoryType) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // Only the bottom edge (direction 3) gets a tinted glow; the other edges draw nothing.
                if (direction != 3) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    return new EmptyEdgeEffect(context);
                }
                Context context2 = view.getContext();
                EdgeEffect edgeEffect = new EdgeEffect(context2);
                edgeEffect.setColor(((ChatHeaderTheme) colors).backgroundColor);
                return edgeEffect;
            // Every type other than 0 tints all four directions alike.
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Context context3 = view.getContext();
                EdgeEffect edgeEffect2 = new EdgeEffect(context3);
                edgeEffect2.setColor(((ChatHeaderTheme) colors).backgroundColor);
                return edgeEffect2;
        }
    }
}
