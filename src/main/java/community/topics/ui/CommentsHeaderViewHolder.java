package community.topics.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The "Comments" header row above a topic's comments. */
public final class CommentsHeaderViewHolder extends RecyclerView.ViewHolder {
    public CommentsHeaderViewHolder(View view) {
        super(view);
    }
}
