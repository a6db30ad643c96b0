package richtext;

import android.text.TextUtils;

import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.richtexteditorjava.ZDRichTextEditor;
import com.zoho.desk.asap.asap_tickets.R;

/**
 * kind 28: the ticket form's description editor has loaded; its hint and a description prefilled
 * before the page was ready (AddEditTicketActivity.M) are shown in it.
 */
public final class EditorPageListener implements ZDRichTextEditor.OnPageFinishedListener {
    public final Object owner;
    public final int kind;

    public EditorPageListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContentLoaded() {
        AddEditTicketActivity activity = (AddEditTicketActivity) owner;
        // The page calls in on the bridge's thread; the editor is driven from the UI thread.
        activity.runOnUiThread(() -> show(activity));
    }

    public final void show(AddEditTicketActivity activity) {
        ZDRichTextEditor editor = activity.findViewById(R.id.description_area);
        if (editor == null) {
            return;
        }
        // The field's label, set before the page was ready, shows while the editor is empty.
        editor.setHint(editor.hint);
        if (!TextUtils.isEmpty(activity.M)) {
            editor.a(activity.M);
        }
    }
}
