package keywords;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelteno.recover.deleted.messages.AddKeywordsActivity;

import dialogs.ActionDialog;

/**
 * Save button of the keyword sheet: adds the typed keyword or person to the list and closes the
 * sheet; an empty entry or one already listed is refused.
 */
public final class KeywordSaveClickListener implements View.OnClickListener {
    public final TextView editText;
    public final AddKeywordsActivity activity;
    public final RadioGroup radioGroup;
    public final ActionDialog dialog;
    public final int kind;

    public KeywordSaveClickListener(TextView editText, AddKeywordsActivity activity, RadioGroup radioGroup, ActionDialog dialog, int kind) {
        this.editText = editText;
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String entry = editText.getText().toString().trim();
        if (entry.isEmpty()) {
            Toast.makeText(activity, "Enter a keyword or a name", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.keywords.contains(entry)) {
            Toast.makeText(activity, "Already added", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.keywords.add(entry);
        activity.onKeywordsChanged(activity.keywords);
        dialog.dismiss();
    }
}
