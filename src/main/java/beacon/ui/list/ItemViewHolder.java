/*
 * Base holder for ordinary list rows; the adapter calls bind with the row's item and the click
 * callback.
 */
package beacon.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Object obj, Function1 function1);
}
