/*
 * Shows subscription plans as equal-width cards in a RecyclerView, reading each card's title,
 * price and product id from the PurchaseRecord entries in skuDetails. Binding picks the price
 * wording from the product id, sizes each card to share the screen width with the others, and
 * paints the card at selectedIndex as selected. Each card gets a type 0 ClickAction. That listener
 * stores the tapped product id on the plan screen and updates the selectedIndex of the adapter
 * that screen holds.
 */
package app.billing;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.billing2.PurchaseRecord;
import app.databinding.PlanCardBinding;

import com.selrivio.ads_module.R;

import java.util.ArrayList;

public final class PlanAdapter extends RecyclerView.Adapter {

    public final PlanHolder clickListener;
    /**
     * Holds PurchaseRecord entries; onBindViewHolder casts each element, so any other type fails
     * at bind time.
     */
    public ArrayList skuDetails;
    public int cardMinWidth;
    /**
     * Index of the highlighted card. It starts at 0, so the first card is shown as selected until
     * a card is tapped.
     */
    public int selectedIndex;

    public PlanAdapter(PlanHolder listener) {
        clickListener = listener;
        skuDetails = new ArrayList();
        cardMinWidth = 125;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int bindingFlags = PlanCardBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
        PlanCardBinding inflate = (PlanCardBinding) androidx.databinding.e_2.m0(inflater, R.layout.subscription_plan_bottom_card_layout, viewGroup);
        return new PlanViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PlanViewHolder planViewHolder = (PlanViewHolder) holder;
        Object obj = skuDetails.get(i);
        PurchaseRecord entity = (PurchaseRecord) obj;
        PlanCardBinding binding = planViewHolder.binding;
        binding.root.setMinWidth(cardMinWidth);
        String purchaseToken = entity.title;
        String planTitle = null;
        if (purchaseToken != null) {
            // Keeps only the first word of the title, e.g. "Monthly Plan (App)" gives "Monthly"; a
            // null title leaves the text null.
            planTitle = purchaseToken.split(" ", -1)[0];
        }
        binding.planTitle.setText(planTitle);
        String description = entity.description;
        ImageView discountView = binding.discountHeaderText;
        TextView pricePerMonthView = binding.planPricePerMonth;
        TextView pricePerYearView = binding.planPricePerYear;
        // A switch on a String throws NullPointerException when description is null, so every
        // record needs a product id.
        switch (description) {
            case "annual_subscription": {
                pricePerYearView.setText(entity.price + " /year");
                // yearly price spread over twelve months
                long monthlyPrice = entity.priceAmountMicros / 12000000;
                Resources resources = pricePerMonthView.getContext().getResources();
                // Micros are millionths of the currency unit and the long division truncates, e.g.
                // 1,199,000,000 micros gives 1199 a year and 99 a month. The currency symbol comes
                // from a string resource, not from the record.
                pricePerMonthView.setText(resources.getString(R.string.rs_symbol) + " " + (int) monthlyPrice + " /month");
                // Visibility 0 is VISIBLE and 4 is INVISIBLE, which hides a view but keeps its
                // space, so every card keeps the same layout.
                discountView.setVisibility(0);
                break;
            }
            case "lifetime_subscription": {
                pricePerYearView.setVisibility(4);
                pricePerMonthView.setText(entity.price + " /lifetime");
                discountView.setVisibility(4);
                break;
            }
            case "weekly_subscription": {
                pricePerYearView.setVisibility(4);
                pricePerMonthView.setText(entity.price + " /week");
                discountView.setVisibility(4);
                break;
            }
            default: {
                pricePerYearView.setVisibility(4);
                pricePerMonthView.setText(entity.price + " /month");
                discountView.setVisibility(4);
                break;
            }
        }
        Resources systemResources = Resources.getSystem();
        DisplayMetrics displayMetrics = systemResources.getDisplayMetrics();
        int usableWidth = displayMetrics.widthPixels - 30;

        // Splits the display width, less 30 px, evenly among the cards and subtracts 60 px per
        // card, e.g. 1080 px and 3 plans give 1050 / 3 - 60 = 290 px. Integer division drops any
        // remainder.
        planViewHolder.binding.root.getLayoutParams().width = usableWidth / getItemCount() - 60;

        View planCardView = planViewHolder.binding.planCardView;
        if (selectedIndex == i) {
            planCardView.setBackground(planCardView.getContext().getResources().getDrawable(R.drawable.selected_plan_bg));
        } else {
            planCardView.setBackground(planCardView.getContext().getResources().getDrawable(R.drawable.unselected_plan_bg));
        }
        // A new listener is made on every bind, so its position always matches this card's current
        // index i.
        planCardView.setOnClickListener(new ClickAction(this, i, entity, 0));

    }

    @Override
    public final int getItemCount() {
        return skuDetails.size();
    }
}
