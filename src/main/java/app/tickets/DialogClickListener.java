/*
 * Handles dialog button clicks for a MultiSpinner held as the dispatcher's payload, choosing its
 * behaviour from the mode fixed at construction. Mode 0 copies the checked flags into selected and
 * dismisses; any other mode refreshes the spinner's text, hands the selected array to its listener
 * and dismisses. Both paths cast the payload, so it must be a MultiSpinner.
 */
package app.tickets;

import android.content.DialogInterface;

import app.ui5.ViewClickDispatcher;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ViewClickDispatcher owner;

    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                // Copy the checked flags back into the selection
                int index = 0;
                // The loop runs over the length of selected, so checked must be at least as long
                // or the copy fails with an index error.
                while (true) {
                    MultiSpinner multiSpinner = (MultiSpinner) this.owner.payload;
                    boolean[] selected = multiSpinner.selected;
                    if (index < selected.length) {
                        selected[index] = multiSpinner.checked[index];
                        index++;
                    } else {
                        dialog.dismiss();
                        return;
                    }
                }
            }
            default: {
                // Refresh the text and report the selection
                MultiSpinner multiSpinner2 = (MultiSpinner) this.owner.payload;
                int defaultMode = MultiSpinner.DEFAULT_MODE;
                multiSpinner2.updateText();
                MultiSpinner multiSpinner3 = (MultiSpinner) this.owner.payload;
                // The spinner's listener must have been set through setItems or
                // setOnItemsSelectedListener before this path runs, or this call fails.
                multiSpinner3.listener.onItemsSelected(multiSpinner3.selected);
                dialog.dismiss();
                return;
            }
        }
    }

    public DialogClickListener(ViewClickDispatcher clickDispatcher, int i) {
        this.mode = i;
        this.owner = clickDispatcher;
    }
}
