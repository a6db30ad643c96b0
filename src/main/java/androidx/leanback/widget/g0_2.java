/*
 * TextWatcher whose behaviour is chosen by kind c, with two context objects e and d whose types
 * depend on the kind. afterTextChanged only acts for kind 1, where it checks a comma-separated tag
 * field for count, allowed characters and duplicates. onTextChanged handles kind 0, which reposts
 * a search-bar runnable; kind 2, which shows or clears an error on a mandatory multi-select ticket
 * field; and any other kind except 1, which filters a time-zone adapter.
 */
package androidx.leanback.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import app.chat.timezone.TimeZoneAdapter;

public final class g0_2 implements TextWatcher {
    public final int c;
    public final Object e;
    public final Object d;

    public g0_2(int kind, Object o, Object o2) {
        this.c = kind;
        this.e = o;
        this.d = o2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.c;
        Object o = this.e;
        Object o2= this.d;
        switch (kind) {
            case 1:
                String s = editable.toString();
                String[] split = s.split(",");
                // at most five comma-separated tags
                if (split.length >= 6) {
                    Toast.makeText((AddEditTopicActivity) o, ((AddEditTopicActivity) o).getString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Errormsg_tags_reach_maximum), 0).show();
                    EditText editText = (EditText) o2;
                    editText.setText(s.substring(0, s.lastIndexOf(",")));
                    editText.setSelection(editText.getText().length());
                }
                // Letters, digits, '.', ',', '?' and space are allowed; otherwise only the last
                // character is removed, so "tag#" becomes "tag".
                if (!s.matches("[a-zA-Z0-9.,? ]*")) {
                    EditText editText2 = (EditText) o2;
                    editText2.setText(s.substring(0, s.length() - 1));
                    editText2.setSelection(editText2.getText().length());
                    Toast.makeText((AddEditTopicActivity) o, ((AddEditTopicActivity) o).getString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Errormsg_tags_spl_characters), 0).show();
                }
                // The duplicate check uses the parts split before any trimming above and only
                // shows a toast; the text is left as it is.
                if (AddEditTopicActivity.hasDuplicateTags(split)) {
                    Toast.makeText((AddEditTopicActivity) o, ((AddEditTopicActivity) o).getString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Errormsg_tags_duplicate), 0).show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int kind = this.c;
        boolean mandatory;
        Object target = this.e;
        Object extras = this.d;
        LinearLayout linearLayout;
        AddEditTicketActivity addEditTicketActivity;
        switch (kind) {
            case 0:
                SearchBar sb = (SearchBar) target;
                if (!sb.mRecognizing) {
                    // Removing before posting keeps at most one pending copy of the runnable;
                    // nothing is posted while recognition is running.
                    sb.mHandler.removeCallbacks((Runnable) extras);
                    sb.mHandler.post((Runnable) extras);
                    return;
                }
                return;
            case 1:
                break;
            case 2:
                linearLayout = (LinearLayout) extras;
                String str = (String) linearLayout.getTag(R.id.ticket_field_name);
                addEditTicketActivity = (AddEditTicketActivity) target;
                // The field is found by the name stored in the layout's tag; an unknown name
                // counts as not mandatory.
                TicketField field = (TicketField) addEditTicketActivity.J.get(str);
                if (field == null) {
                    mandatory = false;
                } else {
                    mandatory = field.isMandatory();
                }
                // The error is first hidden (8 is GONE) and the normal colour restored, then shown
                // again (0 is VISIBLE) in the error colour only if a mandatory field is empty or
                // "-None-".
                linearLayout.findViewById(R.id.multiselect_error).setVisibility(8);
                linearLayout.getChildAt(2).setBackgroundColor(DeskCommonUtil.getThemeColor(addEditTicketActivity, R.attr.colorControlNormal, R.color.desk_light_theme_colorControlNormal));
                if (mandatory && (TextUtils.isEmpty(s) || "-None-".equals(String.valueOf(s)))) {
                    linearLayout.findViewById(R.id.multiselect_error).setVisibility(0);
                    linearLayout.getChildAt(2).setBackgroundColor(DeskCommonUtil.getThemeColor(addEditTicketActivity,
                            R.attr.colorError, R.color.desk_widget_labelled_spinner_error));
                }
                break;
            default:
                TimeZoneAdapter timeZoneAdapter = (TimeZoneAdapter) extras;
                // A null adapter is ignored; otherwise the adapter's filter is given the new text.
                if (timeZoneAdapter != null) {
                    timeZoneAdapter.getFilter().filter(s);
                    return;
                }
                return;
        }
    }
}
