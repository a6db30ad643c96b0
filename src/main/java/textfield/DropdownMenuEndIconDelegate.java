package textfield;

import android.widget.AutoCompleteTextView;

/**
 * A drop-down field's arrow: opens or closes the list of choices.
 */
public final class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView field;

    public void showHideDropdown() {
        if (field == null) {
            return;
        }
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
