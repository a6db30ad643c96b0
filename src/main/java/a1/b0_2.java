package a1;

import android.view.View;

/** Told the window insets a view receives; answers the insets to pass on. */
public interface b0_2 {
    n2_2 e(View view, n2_2 insets);
}
