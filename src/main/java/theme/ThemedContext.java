package theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context that inflates with the chat's theme. */
public final class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
