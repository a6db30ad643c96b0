package app.media.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the file chooser's media list that shows one audio file.
 */
public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public AudioViewHolder(View view) {
        super(view);
    }
}
