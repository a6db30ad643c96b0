/*
 * Routes taps from list rows to a handler picked by type: 0 marks a subscription plan as chosen, 1
 * forwards an app row to its adapter's listener, and any other value removes a row from a list.
 * Source, entity and position carry what each branch casts and uses. They are fixed at
 * construction, so each instance keeps the row position it was built with.
 */
package app.billing;

import android.view.View;

import app.billing2.PurchaseRecord;
import app.toggle.AppToggleListener;
import app.model.AppIconItem;
import app.notifications.AppListAdapter;

import billing.pro.SubscriptionPlan;

import java.util.List;

public final class ClickAction implements View.OnClickListener {

    public final int type;
    public final int position;
    public final Object entity;

    public final Object source;


    public ClickAction(Object source, int position, Object entity, int type) {
        this.type = type;
        this.source = source;
        this.position = position;
        this.entity = entity;
    }
    /**
     * Shortcut for type 1, where source is the adapter whose listener receives item and pos.
     */
    public ClickAction(AppListAdapter src, AppIconItem item, int pos) {

        this.type = 1;
        this.source = src;
        this.entity = item;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0: {
                // Stores the tapped plan's description, e.g. "annual_subscription", as the chosen
                // title and moves the highlight to this position. The refresh makes the adapter
                // rebind every card, so each card repaints its selected or unselected background.
                PlanAdapter planAdapter = (PlanAdapter) source;
                PurchaseRecord item = (PurchaseRecord) entity;
                String key = item.description;
                PlanHolder listener = planAdapter.clickListener;
                SubscriptionPlan plans = listener.plan;
                plans.subscriptionTitle = key;
                final PlanAdapter selectedAdapter = plans.planRepository;
                if(selectedAdapter != null){
                    selectedAdapter.selectedIndex = position;
                }
                if(selectedAdapter != null){
                    selectedAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                AppListAdapter adapter = (AppListAdapter) source;
                AppIconItem item = (AppIconItem) this.entity;
                adapter.listener.onItemAction(item, position);
                break;
            }
            // Here source must be a List and entity the adapter showing it. The range notice makes
            // later rows rebind, since their listeners still hold positions from before the
            // removal.
            default: {
                List src = (List) this.source;
                MultiTypeAdapter listAdapter = (MultiTypeAdapter) entity;
                src.remove(position);
                listAdapter.notifyItemRemoved(position);
                listAdapter.notifyItemRangeChanged(position, src.size());
                ((AppToggleListener) listAdapter.extra).onItemAction(null, position);
                break;
            }
        }
    }
}
