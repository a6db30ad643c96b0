/*
 * Click listener that opens the stored date picker dialog; the kind 0 branch and every other kind
 * both call show, so kind does not change the outcome.
 */
package app.conversation.ui;

import android.app.DatePickerDialog;
import android.view.View;

public final class DatePickerShowListener implements View.OnClickListener {
    public final DatePickerDialog dialog;

    public DatePickerShowListener(DatePickerDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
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
