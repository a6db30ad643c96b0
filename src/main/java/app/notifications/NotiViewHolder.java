/*
 * Holds the single text view of a notification row, looked up once from the noti id when the row
 * is created.
 */
package app.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.recover.deleted.messages.R;

public final class NotiViewHolder extends RecyclerView.ViewHolder {
    public final TextView notiText;

    public NotiViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.noti);
        this.notiText = (TextView) findViewById;
    }
}
