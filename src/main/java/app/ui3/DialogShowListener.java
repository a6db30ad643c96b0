/*
 * Disables a dialog's positive button when the dialog appears and passes the dialog to a
 * checked-change listener on the given checkbox.
 */
package app.ui3;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;

import ui.controls.CheckedChangeDispatcher;

/**
 * The dialog passed to onShow must be an androidx.appcompat.app.AlertDialog.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
	public final CheckBox checkBox;

	public DialogShowListener(CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onShow(DialogInterface dialogInterface) {
		androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) dialogInterface;
		// This runs in onShow because AlertDialog buttons exist only once the dialog is shown, and
		// getButton returns null before that.
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		button.setEnabled(false);

		CheckedChangeDispatcher listener = new CheckedChangeDispatcher(dialog);
		checkBox.setOnCheckedChangeListener(listener);
	}
}
