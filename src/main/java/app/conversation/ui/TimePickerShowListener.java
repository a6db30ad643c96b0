/*
 * Click listener that opens the stored time picker dialog; the kind 0 branch and every other kind
 * both call show, so kind does not change the outcome.
 */
package app.conversation.ui;

import android.app.TimePickerDialog;
import android.view.View;

public final class TimePickerShowListener implements View.OnClickListener {
    public final TimePickerDialog dialog;

    public TimePickerShowListener(TimePickerDialog timePickerDialog, int i) {
        this.kind = i;
        this.dialog = timePickerDialog;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.show();
                return;
            default:
                this.dialog.show();
                return;
        }
    }
}
