/*
 * View holder for one time zone row. It keeps the owning MultiTypeAdapter and the row's title and
 * offset text views, and sets both views to the same typeface when the holder is built.
 */
package app.chat.ui3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;
import com.zoho.livechat.android.R;
import io.grpc.f_2;

public final class TimezoneViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView offsetView;
    
    public final MultiTypeAdapter adapter;

    public TimezoneViewHolder(MultiTypeAdapter adapter, View parent) {
        super(parent);

        this.adapter = adapter;

        titleView = parent.findViewById(R.id.siq_tz_title);
        titleView.setTypeface(f_2.o);
        offsetView = parent.findViewById(R.id.siq_tz_offset);
        offsetView.setTypeface(f_2.o);
    }

}
