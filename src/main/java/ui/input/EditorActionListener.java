/*
 * Runs a stored action from a TextView editor action when the IME action matches actionId, or on
 * an Enter key-down event when enterKeySubmits is set. It reports whether it handled the event.
 */
package ui.input;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import qd.r_2;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int actionId;
    public final boolean enterKeySubmits;
    public final Function0 runAction;

    public EditorActionListener(int i, boolean z, Function0 function0) {
        this.actionId = i;
        this.enterKeySubmits = z;
        this.runAction = function0;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Function0 runAction = this.runAction;
        r_2.r(runAction, "$runAction");
        boolean handled;
        // Runs on the configured IME action, or on an Enter key press when enterKeySubmits is set
        if (i != this.actionId && (!this.enterKeySubmits || i != 0 || keyEvent == null
                || keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 66)) {
            // Returning false leaves the event to the TextView's default handling, for example on
            // an Enter key-up or an unmatched action id.
            handled = false;
        } else {
            runAction.invoke();
            handled = true;
        }
        return handled;
    }
}
