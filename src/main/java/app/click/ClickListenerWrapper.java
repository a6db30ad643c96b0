package app.click;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Runs an action on click; when debounce is set, a second click within half a second is ignored.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final boolean enabled;
    public final boolean debounce;
    public final Function1 action;
    long lastClick;

    public ClickListenerWrapper(boolean enabled, boolean debounce, Function1 action) {
        this.enabled = enabled;
        this.debounce = debounce;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (!enabled) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (debounce && now - lastClick < 500) {
            return;
        }
        lastClick = now;
        action.invoke(view);
    }
}
