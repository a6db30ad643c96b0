/*
 * Handles the two controls of a password card, chosen by the code given at construction: 0 toggles
 * whether the field's text is masked, and any other value submits it. Both branches act only
 * through the public fields of the PasswordCardHolder it holds.
 */
package app.chat.messages;

import android.graphics.PorterDuff;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.zoho.livechat.android.R;

import app.chat.ui3.ChatFragment;
import app.chat.model.ThemeUtils;

import java.util.Hashtable;

public final class PasswordFieldClickListener implements View.OnClickListener {

    public final PasswordCardHolder holder;
    /**
     * Action code: 0 is the visibility toggle, and every other value submits. PasswordCardHolder
     * passes 0 and 1.
     */
    public final int game;

    public PasswordFieldClickListener(PasswordCardHolder holder, int i) {
        this.game = i;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int i = this.game;
        PasswordCardHolder passwordCardHolder = this.holder;
        switch (i) {
            case 0:
                // A non-null transformation means the text is masked, so removing it reveals the
                // text and switches the icon to visibility_off. The other path restores masking
                // and the visibility icon.
                if (passwordCardHolder.passwordEdit.getTransformationMethod() != null) {
                    passwordCardHolder.passwordEdit.setTransformationMethod(null);
                    // The cursor is put back at the end of the text after the transformation
                    // changes.
                    passwordCardHolder.passwordEdit.setSelection(passwordCardHolder.passwordEdit.getText().length());
                    passwordCardHolder.visibilityIcon.setImageDrawable(passwordCardHolder.visibilityIcon.getContext().getResources().getDrawable(R.drawable.salesiq_visibility_off));
                    // The tint is reapplied after the new drawable is set, so the swapped icon
                    // keeps the theme color.
                    passwordCardHolder.visibilityIcon.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_password_visibility_iconcolor, passwordCardHolder.visibilityIcon.getContext()), PorterDuff.Mode.SRC_ATOP);
                    return;
                }
                passwordCardHolder.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordCardHolder.passwordEdit.setSelection(passwordCardHolder.passwordEdit.getText().length());
                passwordCardHolder.visibilityIcon.setImageDrawable(passwordCardHolder.visibilityIcon.getContext().getResources().getDrawable(R.drawable.salesiq_visibility));
                passwordCardHolder.visibilityIcon.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_password_visibility_iconcolor, passwordCardHolder.visibilityIcon.getContext()), PorterDuff.Mode.SRC_ATOP);
                return;
            default:
                // Submits only non-empty text. The chat shows "********" while the table carries
                // type "name" and the real text as value. inputListener must be a ChatFragment or
                // the cast throws ClassCastException.
                if (passwordCardHolder.passwordEdit != null && passwordCardHolder.passwordEdit.getText() != null && passwordCardHolder.passwordEdit.getText().length() > 0) {

                    Hashtable hashtable = new Hashtable();
                    hashtable.put("type", "name");
                    hashtable.put("value", passwordCardHolder.passwordEdit.getText());
                    ((ChatFragment) passwordCardHolder.inputListener).sendMessageWithConsent("********", hashtable);
                    // Clearing the draft stops a later rebind from refilling the field with the
                    // sent password.
                    passwordCardHolder.cardState.extras = null;
                    return;
                }
                // Empty or missing text shows the password error; afterTextChanged hides it again
                // on the next edit.
                passwordCardHolder.errorView.setVisibility(View.VISIBLE);
                passwordCardHolder.errorView.setText(R.string.livechat_widgets_input_password_error);
                return;
        }
    }
}
