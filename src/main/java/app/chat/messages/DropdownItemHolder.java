/*
 * Holds one row for CardListAdapter's dropdown mode: a parent layout that takes a click listener,
 * a checkbox the adapter ticks, and a label.
 */
package app.chat.messages;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;
import app.chat.model.ThemeUtils;

public final class DropdownItemHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout itemParent;
    public final AppCompatCheckBox itemCheckBox;
    public final TextView itemLabel;

    public DropdownItemHolder(final View itemView) {
        super(itemView);
        this.itemParent = (RelativeLayout) itemView.findViewById(R.id.siq_dropdown_item_parent);
        this.itemCheckBox = (AppCompatCheckBox) itemView.findViewById(R.id.siq_dropdown_checkbox);
        this.itemLabel = (TextView) itemView.findViewById(R.id.siq_dropdown_label_name);
        this.itemLabel.setTypeface(f_2.o);
        // The label color reuses the theme attribute of the forms phone code list, so both lists
        // share one text color.
        this.itemLabel.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_forms_phone_code_list_text_color, this.itemLabel.getContext()));
    }
}
