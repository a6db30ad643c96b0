/*
 * Holds the views of one department suggestion chip in a RecyclerView; the constructor styles the
 * chip's parent once and exposes the row container, the label and a status view for binding code
 * to fill.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;
import app.chat.model.ThemeUtils;

public final class DepartmentSuggestionHolder extends RecyclerView.ViewHolder {
    public final LinearLayout deptSuggestionView;
    public final TextView deptSuggestionText;
    public final View deptSuggestionStatus;

    public DepartmentSuggestionHolder(final View itemView) {
        super(itemView);
        final LinearLayout deptSuggestionParent = (LinearLayout) itemView.findViewById(R.id.siq_dept_suggestion_parent);
        // ThemeUtils builds the background from the theme's background color, f_2.q(20.0F),
        // f_2.q(1.5F) and the department suggestion border color, so it follows the active theme.
        deptSuggestionParent.setBackground(ThemeUtils.createBorderedBackground(ThemeUtils.getThemeColor(R.attr.siq_backgroundcolor, deptSuggestionParent.getContext()), f_2.q(20.0F), f_2.q(1.5F), ThemeUtils.getThemeColor(R.attr.siq_chat_card_department_suggestion_bordercolor, deptSuggestionParent.getContext())));
        this.deptSuggestionView = (LinearLayout) itemView.findViewById(R.id.siq_dept_suggestion_view);
        this.deptSuggestionText = (TextView) itemView.findViewById(R.id.siq_dept_suggestion_text);
        this.deptSuggestionText.setTypeface(f_2.o);
        this.deptSuggestionStatus = itemView.findViewById(R.id.siq_dept_suggestion_status);
    }
}
