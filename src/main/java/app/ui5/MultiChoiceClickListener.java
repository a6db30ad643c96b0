/*
 * Handles a tap on a row of a multi-choice dialog list. It copies the list's checked state for
 * that row into the shared checkedItems array, then reports the row and its state to the checkbox
 * listener, using the dialog held by dialogRef.
 */
package app.ui5;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
    public final ChoiceClickListener params;
    public final AlertController$RecycleListView listView;
    public final DialogDismissListener dialogRef;

    public MultiChoiceClickListener(ChoiceClickListener params, AlertController$RecycleListView listView, DialogDismissListener dialogRef) {
        this.params = params;
        this.listView = listView;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        ChoiceClickListener choiceParams = this.params;
        boolean[] checkedItems = choiceParams.checkedItems;
        AbsListView absListView = this.listView;
        // A null checkedItems array skips the copy but the listener still fires; a non-null array
        // must have an entry for index i, or an ArrayIndexOutOfBoundsException is thrown.
        if (checkedItems != null) {
            checkedItems[i] = absListView.isItemChecked(i);
        }
        choiceParams.checkboxClickListener.onClick(this.dialogRef.dialog, i, absListView.isItemChecked(i));
    }
}
