/*
 * Lists nearby place suggestions around a fixed origin, with a header shown only above the first
 * row. Each bind picks a title from up to four candidates and measures the straight-line distance
 * from the origin to the place. A place beyond the radius is greyed out with no click handler; any
 * other place gets normal colors and a click handler that carries the place.
 */
package app.chat.ui;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.c_2;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.image.ImageChatHandler;

import com.google.android.gms.maps.model.LatLng;
import com.zoho.livechat.android.R;

import java.util.ArrayList;

import model.LocationSuggestion;
import app.chat.model.ThemeUtils;

public final class LocationSuggestionAdapter extends RecyclerView.Adapter {

    public ImageChatHandler listener;
    public final LatLng origin;
    /**
     * The allowed distance in meters, compared in kilometers after dividing by 1000.
     */
    public final double radiusMeters;
    /**
     * Assigned from outside; getItemCount treats null as an empty list.
     */
    public ArrayList suggestions;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int position) {
        LocationSuggestionHolder holder = (LocationSuggestionHolder) adapterViewHolder;
        final LocationSuggestion place = (LocationSuggestion) this.suggestions.get(position);
        // Every row has a header view, so it must be hidden on all rows except 0, including
        // recycled holders that once sat at position 0.
        if (position == 0) {
            holder.headerLayout.setVisibility(0);
        } else {
            holder.headerLayout.setVisibility(8);
        }
        // Use the first non-empty candidate as the title
        String str = place.title;
        if (str != null && str.length() > 0) {
            holder.placeTitle.setText(place.title);
        } else {
            str = place.firstFallbackTitle;
            if (str != null && str.length() > 0) {
                holder.placeTitle.setText(str);
            } else {
                str = place.secondFallbackTitle;
                if (str != null && str.length() > 0) {
                    holder.placeTitle.setText(str);
                } else {
                    str = place.thirdFallbackTitle;
                    if (str != null && str.length() > 0) {
                        holder.placeTitle.setText(str);
                    }
                }
            }
        }
        holder.placeAddress.setText(place.address);

        final Location one = new Location("point A");
        one.setLatitude(this.origin.latitude);
        one.setLongitude(this.origin.longitude);
        Location two = new Location("point B");
        // Latitude and longitude arrive as strings and must parse as decimals, or parseDouble
        // throws and the bind fails.
        two.setLatitude(Double.parseDouble(place.latitude));
        two.setLongitude(Double.parseDouble(place.longitude));
        // distanceTo returns meters as a float, so dividing by 1000 gives kilometers; for example,
        // 3,400 m becomes 3.4.
        final double distance = (double) (one.distanceTo(two) / 1000.0f);

        // Places outside the radius are shown disabled and not clickable
        final double m = this.radiusMeters / 1000;
        // With a 5,000 m radius the limit is 5.0 km, so a place 7.2 km away is disabled while one
        // at exactly 5.0 km stays clickable.
        if (distance > m) {
            // The listener is cleared explicitly because the holder may be recycled from an
            // enabled row that had one.
            holder.placeLayout.setOnClickListener((View.OnClickListener) null);
            holder.placeTitle.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_location_title_disabled_textcolor, holder.placeTitle.getContext()));
            holder.placeAddress.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_location_subtitle_disabled_textcolor, holder.placeAddress.getContext()));
            holder.placeIcon.setColorFilter(ThemeUtils.resolveColor(R.attr.siq_chat_location_disabled_iconcolor, holder.placeIcon.getContext()));
            return;
        }
        // The enabled colors are set again on every bind so a recycled holder doesn't keep the
        // disabled styling.
        holder.placeTitle.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_location_title_textcolor, holder.placeTitle.getContext()));
        holder.placeAddress.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_location_subtitle_textcolor, holder.placeAddress.getContext()));
        holder.placeIcon.setColorFilter(ThemeUtils.resolveColor(R.attr.siq_chat_location_iconcolor, holder.placeIcon.getContext()));
        holder.placeLayout.setOnClickListener(new c_2(22, this, place));
    }

    @Override
    public final int getItemCount() {
        return this.suggestions == null ? 0 : this.suggestions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationSuggestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_location_suggestion, parent, false));
    }

    public LocationSuggestionAdapter(LatLng point, double radiusMeters) {
        this.origin = point;
        this.radiusMeters = radiusMeters;
    }
}
