/*
 * Holds the views of one media tile (thumbnail, share and delete buttons, play icon and lock
 * overlay), found once so ContentAdapter can show, hide and wire them on each bind.
 */
package app.notifications;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.recover.deleted.messages.R;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageView deleteButton;
    public final ImageView shareButton;
    public final ImageView playIcon;
    public final View lockOverlay;

    public MediaViewHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        this.deleteButton = (ImageView) view.findViewById(R.id.deleteButton);
        this.shareButton = (ImageView) view.findViewById(R.id.shareButton);
        this.playIcon = (ImageView) view.findViewById(R.id.playIcon);
        this.lockOverlay = view.findViewById(R.id.overlay);
    }
}
