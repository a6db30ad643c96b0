package pa;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

/** Small helpers: a message shown at the foot of a view, and the check that a count is positive. */
public final class l_2 {
    private l_2() {
    }

    /** Shows text in a snackbar over view. */
    public static void i(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    /** Throws when value is not above zero; name says which value. */
    public static int l0(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
