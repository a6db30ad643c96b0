package styling;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import app.proto.AccountsUrls;

/** Backgrounds and text colours of the help-center chat's buttons, taken from theme attributes. */
public final class ViewStyler {

    private static GradientDrawable rounded(View view, int fillAttr, int strokeAttr) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(AccountsUrls.dpToPx(view.getContext(), 18.0f));
        shape.setColor(AccountsUrls.resolveColor(fillAttr, view.getContext()));
        shape.setStroke(3, AccountsUrls.resolveColor(strokeAttr, view.getContext()));
        return shape;
    }

    /** A rounded button in the fill colour, outlined in the stroke colour. */
    public static void applyButtonBackground(View button, int fillAttr, int strokeAttr) {
        button.setBackground(rounded(button, fillAttr, strokeAttr));
    }

    /**
     * A rounded outlined background that is filled with the stroke colour while selected, with
     * the pressed colour while pressed and with the fill colour otherwise.
     */
    public static void applyStateBackground(View view, int fillAttr, int pressedAttr, int strokeAttr) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, rounded(view, strokeAttr, strokeAttr));
        states.addState(new int[]{android.R.attr.state_pressed}, rounded(view, pressedAttr, strokeAttr));
        states.addState(new int[]{}, rounded(view, fillAttr, strokeAttr));
        view.setBackground(states);
    }

    /** Text in the attribute's colour; white while the button is selected. */
    public static void tintButtonText(int attr, TextView button) {
        int[][] states = {{android.R.attr.state_selected}, {}};
        int[] colors = {0xFFFFFFFF, AccountsUrls.resolveColor(attr, button.getContext())};
        button.setTextColor(new ColorStateList(states, colors));
    }

    /** Text in the attribute's colour; white while the view is selected. */
    public static void tintText(int attr, TextView view) {
        tintButtonText(attr, view);
    }

    private ViewStyler() {
    }
}
