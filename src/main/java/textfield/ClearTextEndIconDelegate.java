package textfield;

import android.view.View;
import android.widget.EditText;

/**
 * A text field's clear button: shown while the field has text.
 */
public final class ClearTextEndIconDelegate {
    public EditText editText;
    public View endIcon;

    public void refreshIconState() {
        if (endIcon != null && editText != null) {
            endIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
