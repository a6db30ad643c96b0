package app.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.recover.deleted.messages.R;

/**
 * Views for a detailed file row. divider is looked up under R.id.overlay, and thumbnail under a
 * raw numeric id that must stay in step with the layout.
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView dateText;
    public final TextView sizeText;
    public final ImageView thumbnail;
    public final View divider;
    public final TextView durationText;
    /** The same views under the names the chat list's binding uses: the app's icon, the lock over
     * a row past the free limit, the message and the unseen count. */
    public final ImageView appIcon;
    public final View lockView;
    public final TextView messageText;
    public final TextView countText;

    public DetailViewHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(R.id.titleText);
        this.dateText = (TextView) view.findViewById(R.id.dateText);
        this.sizeText = (TextView) view.findViewById(R.id.sizeText);
        this.thumbnail = (ImageView) view.findViewById(2131428582);
        this.divider = view.findViewById(R.id.overlay);
        this.durationText = (TextView) view.findViewById(R.id.durationText);
        this.appIcon = this.thumbnail;
        this.lockView = this.divider;
        this.messageText = this.sizeText;
        this.countText = this.durationText;
    }
}
