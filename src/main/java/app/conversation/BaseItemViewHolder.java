/*
 * Shared base for conversation row holders, exposing the row's root view as a public field.
 */
package app.conversation;

import android.view.View;

import beacon.ui.list.ItemViewHolder;

public abstract class BaseItemViewHolder extends ItemViewHolder {
    public final View itemView;

    public BaseItemViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
