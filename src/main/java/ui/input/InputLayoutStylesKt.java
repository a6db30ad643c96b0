/*
 * Styles a Material TextInputLayout for its normal and error states. applyStyleForError either
 * delegates to applyIdleStyle or sets the error icon, background, stroke, hint and icon tints.
 * Both paths build focus-aware colors with createStateList. For the idle path the ButtonStyler
 * must be a ChatHeaderTheme, since its backgroundColor is read through a cast.
 */
package ui.input;

import android.content.res.ColorStateList;

import app.dispatch4.ButtonStyler;
import app.dispatch4.ChatHeaderTheme;

import com.google.android.material.textfield.TextInputLayout;
import com.melvinia.beacon.ui.R;

import androidx.core.content.ContextCompat;

import qd.r_2;

public abstract class InputLayoutStylesKt {
    /**
     * State sets are matched in order and the empty set matches any state, so a focused field gets
     * i and every other state gets i10.
     */
    public static ColorStateList createStateList(int i, int i10) {
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[0]}, new int[]{i, i10});
    }

    public static void applyIdleStyle(TextInputLayout textInputLayout, ButtonStyler buttonStyler, Integer num) {
        r_2.r(textInputLayout, "<this>");
        r_2.r(buttonStyler, "colors");
        // A null icon id sets END_ICON_NONE (0). Otherwise the mode is END_ICON_CUSTOM (-1) with
        // the given drawable resource.
        if (num == null) {
            textInputLayout.setEndIconMode(0);
        } else {
            textInputLayout.setEndIconMode(-1);
            textInputLayout.setEndIconDrawable(textInputLayout.getContext().getDrawable(num.intValue()));
        }
        textInputLayout.setBoxBackgroundColor(ContextCompat.getColor(textInputLayout.getContext(), R.color.hs_beacon_transparent));
        textInputLayout.setBoxStrokeColorStateList(createStateList(((ChatHeaderTheme) buttonStyler).backgroundColor, ContextCompat.getColor(textInputLayout.getContext(), R.color.hs_beacon_input_field_activation_not_focused))
        );
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(textInputLayout.getContext(), R.color.hs_beacon_default_hint_text));
        r_2.q(valueOf, "valueOf(\n        Context\u2026hint_text\n        )\n    )");
        textInputLayout.setHintTextColor(valueOf);
        textInputLayout.setEndIconTintList(valueOf);
    }

    public static void applyStyleForError(TextInputLayout textInputLayout, boolean z, ButtonStyler buttonStyler, Integer num) {
        r_2.r(textInputLayout, "<this>");
        r_2.r(buttonStyler, "colors");
        if (!z) {
            applyIdleStyle(textInputLayout, buttonStyler, num);
            return;
        }
        // In error the caller's icon is replaced by the error icon. Stroke and hint switch between
        // the two error activation colors by focus, while the icon tint stays on the focused
        // color.
        textInputLayout.setEndIconMode(-1);
        textInputLayout.setEndIconDrawable(textInputLayout.getContext().getDrawable(R.drawable.hs_beacon_ic_text_input_error));
        textInputLayout.setBoxBackgroundColor(ContextCompat.getColor(textInputLayout.getContext(), R.color.hs_beacon_input_field_error_bg));
        int color = ContextCompat.getColor(textInputLayout.getContext(), R.color.hs_beacon_input_field_error_activation);
        textInputLayout.setBoxStrokeColor(color);
        ColorStateList createStateList = createStateList(color, ContextCompat.getColor(textInputLayout.getContext(), R.color.hs_beacon_input_field_error_activation_not_focused));
        textInputLayout.setBoxStrokeColorStateList(createStateList);
        textInputLayout.setHintTextColor(createStateList);
        textInputLayout.setEndIconTintList(ColorStateList.valueOf(color));
    }
}
