/*
 * Holds the views of one time slot cell: the outer layout, the slot box and its label. The label's
 * typeface is set from f_2.o once, when the holder is created, so binds only need to fill in
 * content.
 */
package app.chat.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;

public final class TimeSlotHolder extends RecyclerView.ViewHolder {
    public final LinearLayout parentLayout;
    public final RelativeLayout slotContainer;
    public final TextView slotText;

    public TimeSlotHolder(View view) {
        super(view);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.siq_timeslot_parent);
        this.slotContainer = (RelativeLayout) view.findViewById(R.id.siq_timeslot_view);
        TextView textView = (TextView) view.findViewById(R.id.siq_timeslot_text);
        this.slotText = textView;
        textView.setTypeface(f_2.o);
    }
}
