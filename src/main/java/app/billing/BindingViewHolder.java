package app.billing;

import androidx.recyclerview.widget.a2_2;

import app.databinding.ImageTextItemBinding;

/**
 * Passes the binding's bindingFlags to the a2_2 constructor and keeps no other state.
 */
public final class BindingViewHolder extends a2_2 {
    public BindingViewHolder(ImageTextItemBinding imageTextItemBinding) {
        super(imageTextItemBinding.bindingFlags);
    }
}
