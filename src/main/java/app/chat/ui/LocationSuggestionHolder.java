/*
 * Holds the views of a location suggestion row and styles them once at creation. The header text,
 * place title and address get their typefaces from f_2, and the icon's background is tinted from a
 * theme attribute. After that, the binder only sets text, colors and click handling.
 */
package app.chat.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;
import app.chat.model.ThemeUtils;

public final class LocationSuggestionHolder extends RecyclerView.ViewHolder {
    public final ImageView placeIcon;
    public final TextView placeAddress;
    public final LinearLayout placeLayout;
    public final TextView placeTitle;
    public final RelativeLayout headerLayout;

    public LocationSuggestionHolder(View view) {
        super(view);
        this.headerLayout = (RelativeLayout) view.findViewById(R.id.siq_location_sug_header);
        TextView tv = (TextView) view.findViewById(R.id.siq_location_sug_header_text);
        tv.setTypeface(f_2.p);

        this.placeLayout = (LinearLayout) view.findViewById(R.id.siq_location_sug_place_layout);
        this.placeIcon = (ImageView) view.findViewById(R.id.siq_location_sug_image);
        RelativeLayout iconBg = (RelativeLayout) view.findViewById(R.id.siq_location_sug_image_layout);
        // SRC_ATOP paints the theme color only over the background drawable's opaque pixels, so
        // the drawable keeps its shape while its color changes.
        iconBg.getBackground().setColorFilter(ThemeUtils.resolveColor(R.attr.siq_chat_location_icon_backgroundcolor, iconBg.getContext()), PorterDuff.Mode.SRC_ATOP);

        this.placeTitle = (TextView) view.findViewById(R.id.siq_location_sug_place_title);
        this.placeTitle.setTypeface(f_2.o);

        this.placeAddress = (TextView) view.findViewById(R.id.siq_location_sug_place_address);
        this.placeAddress.setTypeface(f_2.o);
    }
}
