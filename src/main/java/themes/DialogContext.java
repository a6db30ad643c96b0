package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context with the chat's dialog theme. */
public final class DialogContext extends ContextThemeWrapper {
    public DialogContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
