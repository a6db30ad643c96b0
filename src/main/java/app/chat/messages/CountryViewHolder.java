/*
 * Holds the views of one country row in the phone-code list, setting the name's typeface to f_2.o
 * and its color from the theme when the holder is created.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.model.ThemeUtils;
import com.zoho.livechat.android.R;
import io.grpc.f_2;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout countriesParent;
    public final TextView countriesName;

    public CountryViewHolder(View inflate) {
        super(inflate);
        this.countriesParent = (LinearLayout) inflate.findViewById(R.id.siq_countries_parent);
        this.countriesName = (TextView) inflate.findViewById(R.id.siq_countries_name);
        this.countriesName.setTypeface(f_2.o);
        // The color is resolved through the name view's own context, so it follows whatever theme
        // that view was inflated with.
        this.countriesName.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_forms_phone_code_list_text_color, this.countriesName.getContext()));
    }
}
