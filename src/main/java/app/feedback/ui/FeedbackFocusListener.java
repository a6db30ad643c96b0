/*
 * Validates two input fields of KBArticleFeedbackActivity on focus changes, with fieldId picking
 * the check. With 0, k is tested against Android's email pattern and errors go to o; any other
 * value requires n's text and reports on p. Both cases first copy m's text into k, only when m is
 * non-empty, and n's text into j. Errors are raised only when focus is lost (z false), and gaining
 * focus clears them.
 */
package app.feedback.ui;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.desk.asap.kb.R;
import com.zoho.desk.asap.kb.activities.KBArticleFeedbackActivity;

public final class FeedbackFocusListener implements View.OnFocusChangeListener {
    public final int fieldId;
    public final KBArticleFeedbackActivity activity;

    public FeedbackFocusListener(KBArticleFeedbackActivity kBArticleFeedbackActivity, int i) {
        this.fieldId = i;
        this.activity = kBArticleFeedbackActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.fieldId;
        KBArticleFeedbackActivity kBArticleFeedbackActivity = this.activity;
        switch (i) {
            case 0:
                // k keeps its old value when m is empty, so clearing m does not clear k; here the
                // copy is trimmed, in the other case it is not.
                kBArticleFeedbackActivity.k = TextUtils.isEmpty(kBArticleFeedbackActivity.m.getText().toString()) ? kBArticleFeedbackActivity.k : kBArticleFeedbackActivity.m.getText().toString().trim();
                kBArticleFeedbackActivity.j = kBArticleFeedbackActivity.n.getText().toString();
                TextInputLayout textInputLayout;
                int i2;
                if (!z && TextUtils.isEmpty(kBArticleFeedbackActivity.k)) {
                    kBArticleFeedbackActivity.o.setErrorEnabled(true);
                    textInputLayout = kBArticleFeedbackActivity.o;
                    i2 = R.string.DeskPortal_Errormsg_email_filed_empty;
                } else {
                    // Reached on focus gain or with k non-empty. Example: losing focus with k
                    // "a@b" fails the pattern (no dot after @), so o shows the invalid-email
                    // message.
                    if (z || Patterns.EMAIL_ADDRESS.matcher(kBArticleFeedbackActivity.k).matches()) {
                        if (!TextUtils.isEmpty(kBArticleFeedbackActivity.k) && Patterns.EMAIL_ADDRESS.matcher(kBArticleFeedbackActivity.k).matches()) {
                            kBArticleFeedbackActivity.o.setError(null);
                            kBArticleFeedbackActivity.o.setErrorEnabled(false);
                        }
                        kBArticleFeedbackActivity.o.setErrorEnabled(false);
                        return;
                    }
                    kBArticleFeedbackActivity.o.setErrorEnabled(true);
                    textInputLayout = kBArticleFeedbackActivity.o;
                    i2 = R.string.DeskPortal_Errormsg_invalid_email;
                }
                textInputLayout.setError(kBArticleFeedbackActivity.getString(i2));
                return;
            default:
                kBArticleFeedbackActivity.k = TextUtils.isEmpty(kBArticleFeedbackActivity.m.getText().toString()) ? kBArticleFeedbackActivity.k : kBArticleFeedbackActivity.m.getText().toString();
                String obj = kBArticleFeedbackActivity.n.getText().toString();
                kBArticleFeedbackActivity.j = obj;
                // Focus gain or non-empty j clears p; only losing focus with j empty sets the
                // feedback-empty message.
                if (z || !TextUtils.isEmpty(obj)) {
                    kBArticleFeedbackActivity.p.setError(null);
                    kBArticleFeedbackActivity.p.setErrorEnabled(false);
                    return;
                } else {
                    kBArticleFeedbackActivity.p.setErrorEnabled(true);
                    kBArticleFeedbackActivity.p.setError(kBArticleFeedbackActivity.getString(R.string.DeskPortal_Errormsg_feedback_empty));
                    return;
                }
        }
    }
}
