package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextItemBinding;

/**
 * Passes the binding's root view to the ViewHolder constructor and keeps no other state.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(ImageTextItemBinding imageTextItemBinding) {
        super(imageTextItemBinding.getRoot());
    }
}
