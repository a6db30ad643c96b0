package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import items.SelectableItem;

import java.util.List;

/**
 * The mediation test suite's list of ad units: one text row per item; a selectable row tells
 * selectionListener through ClickHandler kind 1. checkedListener is the screen whose selection
 * the row checkboxes change; actionHandler runs when a row's action changed the suite's data.
 */
public final class AdUnitAdapter extends RecyclerView.Adapter<AdUnitAdapter.RowHolder> {
    public final Context context;
    public final List items;
    public ItemCheckedListener checkedListener;
    public ItemSelectionListener selectionListener;
    public Runnable actionHandler;

    public AdUnitAdapter(Context context, List items, ItemCheckedListener checkedListener) {
        this.context = context;
        this.items = items;
        this.checkedListener = checkedListener;
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        holder.text.setText(String.valueOf(item));
        holder.itemView.setOnClickListener(item instanceof SelectableItem ? new ClickHandler(this, item, item, 1) : null);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
