package app.phoneauth;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A sign-in form's entry: the input field whose error a new entry clears.
 */
public class SessionManager {
    public final TextInputLayout inputField;

    public SessionManager(TextInputLayout inputField) {
        this.inputField = inputField;
    }
}
