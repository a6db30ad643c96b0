/*
 * Shows a list of apps in a RecyclerView, each row with an icon, a label and a selection switch.
 * Each row is made by AppViewHolder from item_app and bound from the AppIconItem at its position.
 * The row and its menu button forward clicks through ItemActionListener, while the switch goes to
 * ClickAction along with the position. The items list is kept by reference, so changes to it show
 * only after the adapter is notified.
 */
package app.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.ClickAction;

import app.model.AppIconItem;

import app.toggle.AppToggleListener;

import com.pelteno.recover.deleted.messages.R;
import com.pelteno.recover.deleted.messages.util.CallbackType;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final CallbackType callbackType;
    public final Context context;
    public final List items;
    public AppToggleListener listener;
    public List pendingItems;

    public AppListAdapter(Context context, List list, CallbackType callbackType) {
        this.context = context;
        this.items = list;
        this.callbackType = callbackType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        AppIconItem appIconItem = (AppIconItem) this.items.get(i);
        appViewHolder.icon.setImageDrawable(appIconItem.icon);
        appViewHolder.title.setText(appIconItem.label);
        appViewHolder.toggle.setChecked(appIconItem.selected);
        // ALL_APPS_TOGGLE shows the switch and hides the menu button (visibility 0 is VISIBLE, 8
        // is GONE); any other type shows the menu button instead.
        if (this.callbackType == CallbackType.ALL_APPS_TOGGLE) {
            appViewHolder.toggle.setVisibility(0);
            appViewHolder.menuButton.setVisibility(8);
        } else {
            appViewHolder.toggle.setVisibility(8);
            appViewHolder.menuButton.setVisibility(0);
        }
        appViewHolder.itemView.setOnClickListener(new ItemActionListener(this, appIconItem, 0));
        appViewHolder.toggle.setOnClickListener(new ClickAction(this, appIconItem, i));
        appViewHolder.menuButton.setOnClickListener(new ItemActionListener(this, appIconItem, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
