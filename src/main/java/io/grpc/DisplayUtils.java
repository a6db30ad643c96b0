package io.grpc;

import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * The chat's text face and its dp sizes. typeface stays null (the views' own face) until the chat
 * is given a font.
 */
public final class DisplayUtils {
    public static Typeface typeface;

    private DisplayUtils() {
    }

    /** dp in pixels of the screen, rounded: 4dp at density 2 is 8. */
    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }
}
