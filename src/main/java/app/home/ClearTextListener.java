/*
 * Adapts the clearable text field's clear event to a no-argument callback, running onClear once
 * for each event it reports.
 */
package app.home;

import com.melvinia.beacon.internal.presentation.common.widget.ClearableEditText;

import uiactions.ScreenActionFunction;
import kotlin.jvm.functions.Function0;

final public class ClearTextListener implements ClearableEditText.OnClearListener {
    final public Function0 onClear;

    public ClearTextListener(ScreenActionFunction onClear) {
        this.onClear = onClear;
    }

    @Override
    final public void didClearText() {
        this.onClear.invoke();
    }
}
