/*
 * Holds the avatar and progress image views of a loading row. Both are looked up once by id in the
 * constructor, and no binding logic lives here.
 */
package chat.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;

public final class LoaderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView actorPicture;
    public final ImageView progress;

    public LoaderViewHolder(View itemView) {
        super(itemView);
        actorPicture = itemView.findViewById(R.id.actor_picture);
        progress = itemView.findViewById(R.id.loader);
    }
}
