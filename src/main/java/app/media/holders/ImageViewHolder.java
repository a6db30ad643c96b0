package app.media.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the file chooser's media list that shows one image file.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(View view) {
        super(view);
    }
}
