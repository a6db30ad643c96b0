/*
 * Wraps the inflated footer row view and holds no extra state.
 */
package beacon.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View view) {
        super(view);
    }
}
