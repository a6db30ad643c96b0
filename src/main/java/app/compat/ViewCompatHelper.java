package app.compat;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.WeakHashMap;

/** The views' property animators, by view, and the background setter the chat rows use. */
public final class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
