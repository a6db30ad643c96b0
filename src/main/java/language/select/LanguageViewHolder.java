/*
 * RecyclerView row holder that keeps the generated binding for a language row and its owning
 * adapter. The binding's root view becomes the item view.
 */
package language.select;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;

import app.databinding.LanguageRowLayoutBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageRowLayoutBinding binding;
    public final MultiTypeAdapter owner;

    public LanguageViewHolder(MultiTypeAdapter adapter, LanguageRowLayoutBinding binding) {
        super(binding.getRoot());
        this.owner = adapter;
        this.binding = binding;
    }
}
