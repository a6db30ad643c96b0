package app.media.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the file chooser's media list that shows one video file.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoViewHolder(View view) {
        super(view);
    }
}
