package a1;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Sets a view's background (the chat cards' send buttons and status dots). */
public final class m0_2 {
    private m0_2() {
    }

    public static void q(View view, Drawable background) {
        view.setBackground(background);
    }
}
