package app.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that only takes up its space (the list's bottom spacing, a file type with no
 * preview); it keeps the adapter it belongs to and the kind of row it stands for.
 */
public final class BottomSpaceViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public BottomSpaceViewHolder(RecyclerView.Adapter adapter, View view, int kind) {
        super(view);
        this.adapter = adapter;
        this.kind = kind;
    }
}
