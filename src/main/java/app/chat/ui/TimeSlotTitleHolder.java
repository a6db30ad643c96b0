/*
 * Holds a titled section of time slots: the title text, with its typeface set from f_2.p, and a
 * nested RecyclerView for the slots.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;

public final class TimeSlotTitleHolder extends RecyclerView.ViewHolder {
    public final GridLayoutManager layoutManager;
    public final RecyclerView slotList;
    public final TextView title;

    public TimeSlotTitleHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.siq_timeslot_title);
        this.title.setTypeface(f_2.p);
        this.slotList = (RecyclerView) view.findViewById(R.id.siq_timeslot_slot_layout);
        view.getContext();
        // A four-column grid, so slots wrap into rows of four. This constructor doesn't assign it
        // to slotList.
        this.layoutManager = new GridLayoutManager(view.getContext(), 4);
    }
}
