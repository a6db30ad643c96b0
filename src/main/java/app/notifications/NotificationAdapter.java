/*
 * Shows a fixed list of two rows. Position 0 inflates the header layout and binds a
 * NotiViewHolder, and position 1 inflates the notification layout and binds a
 * NotificationViewHolder. getItemViewType returns the position and getItemCount returns the length
 * of layoutIds, so each row's view type is also its index into layoutIds. Binding gives the
 * clickable views ActionClickListener instances with codes 0, 1 and 2, each built with the adapter
 * itself.
 */
package app.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.recover.deleted.messages.R;

import kotlin.jvm.functions.Function0;

import qd.r_2;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Function0 onNotiClick;

    public final Function0 onHeaderClick;

    public final Function0 onCancelClick;

    // View type 0 uses the first layout, view type 1 the second
    public final Integer[] layoutIds = {R.layout.noti_header, R.layout.noti};

    /**
     * The parameter order is header, notification, cancel, which differs from the order the fields
     * are declared in, so callers must pass the callbacks in this order.
     */
    public NotificationAdapter(Function0 headerClick, Function0 notiClick, Function0 cancelClick) {
        this.onHeaderClick = headerClick;
        this.onNotiClick = notiClick;
        this.onCancelClick = cancelClick;
    }

    /**
     * The view type equals the position. This holds only while getItemCount stays at
     * layoutIds.length, because a third position would index past the array in onCreateViewHolder.
     */
    public int getItemViewType(int i) {
        return i;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        r_2.r(viewGroup, "parent");
        // i is the view type, so 1 inflates R.layout.noti. attachToRoot is false because
        // RecyclerView adds the row to its parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutIds[i], viewGroup, false);
        if (i != 0) {
            r_2.q(inflate, "view");
            return new NotificationViewHolder(inflate);
        }
        r_2.q(inflate, "view");
        return new NotiViewHolder(inflate);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        r_2.r(holder, "holder");
        int itemViewType = holder.getItemViewType();
        // View types other than 0 and 1 get no listeners.
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                ((NotificationViewHolder) holder).notiText.setOnClickListener(new ActionClickListener(this, 1));
                ((NotificationViewHolder) holder).cancelButton.setOnClickListener(new ActionClickListener(this, 2));
                return;
            }
            return;
        }
        ((NotiViewHolder) holder).notiText.setOnClickListener(new ActionClickListener(this, 0));
    }

    public int getItemCount() {
        return layoutIds.length;
    }
}
