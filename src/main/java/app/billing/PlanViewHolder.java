/*
 * Holds a plan card's binding so the adapter can reach that card's views through the holder.
 */
package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlanCardBinding;

public final class PlanViewHolder extends RecyclerView.ViewHolder {


    public final PlanCardBinding binding;

    public PlanViewHolder(PlanCardBinding planCardBinding) {
        super(planCardBinding.j);
        binding = planCardBinding;
    }
}
