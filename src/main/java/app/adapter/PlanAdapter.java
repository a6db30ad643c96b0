package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.billing.ProActivityHolder;
import app.billing2.PurchaseRecord;
import app.databinding.SubscriptionCardBinding;
import billing.pro.ProActivity;

import com.selrivio.ads_module.R;

/**
 * The plans of the pro screen, one card per stored sku; the card of the plan chosen in the
 * screen's planLiveData is marked, and a tap on a card chooses its plan.
 */
public final class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.CardHolder> {
    public final ProActivityHolder holder;
    public List items = new ArrayList();
    public int itemWidth;

    public PlanAdapter(ProActivityHolder holder) {
        this.holder = holder;
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final SubscriptionCardBinding binding;

        public CardHolder(SubscriptionCardBinding binding) {
            super(binding.j);
            this.binding = binding;
        }
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubscriptionCardBinding binding = (SubscriptionCardBinding) androidx.databinding.e_2.m0(
                LayoutInflater.from(parent.getContext()), R.layout.layout_sku_details_adapter, parent);
        return new CardHolder(binding);
    }

    @Override
    public void onBindViewHolder(CardHolder cardHolder, int position) {
        PurchaseRecord plan = (PurchaseRecord) items.get(position);
        ProActivity activity = holder.activity;
        SubscriptionCardBinding binding = cardHolder.binding;
        binding.root.setMinWidth(itemWidth);
        binding.subscriptionHeading.setText(plan.title);
        binding.subscriptionPrice.setText(plan.price);
        boolean chosen = plan.productId != null && plan.productId.equals(activity.planLiveData.d());
        binding.subSelectedImage.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        binding.subsCardLayout.setSelected(chosen);
        binding.subsCardLayout.setOnClickListener(v -> {
            activity.planLiveData.k(plan.productId);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
