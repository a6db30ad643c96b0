/*
 * Holds the two TextViews of a notification row. They are looked up by id once, at construction,
 * so NotificationAdapter can attach click listeners during binding without searching again. The
 * views with ids noti and cancel must be TextViews for the casts to succeed.
 */
package app.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.recover.deleted.messages.R;

import qd.r_2;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final TextView notiText;
    public final TextView cancelButton;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.noti);
        r_2.q(findViewById, "itemView.findViewById(R.id.noti)");
        notiText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.cancel);
        r_2.q(findViewById2, "itemView.findViewById(R.id.cancel)");
        cancelButton = (TextView) findViewById2;
    }
}
