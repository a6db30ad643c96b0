/*
 * Shows a list of items as RecyclerView rows and can add up to two extra rows after them: a
 * loading-more spinner and a footer, switched on by the loadingMore and footerShown flags.
 * getItemCount adds one row for each flag that is set, and getItemViewType gives the last position
 * the matching extra type. onCreateViewHolder and onBindViewHolder branch on that type and hand
 * every other row to the subclass through getItemLayout, createItemViewHolder and
 * ItemViewHolder.bind. addMoreResults appends a page of items, and setFooterLoading swaps the
 * extra rows and sends the change notification.
 */
package beacon.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.article2.ArticleItemDiffCallback;
import runtime.ChatUtils;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import app.dispatch4.ButtonStyler;
import kotlin.Lazy;

import com.melvinia.beacon.ui.R;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class BaseListAdapter extends l0_2 implements KoinComponent {
    /**
     * Resolved through KoinResolver id 1 on first access, using the Koin instance from getKoin,
     * and cached from then on; onCreateViewHolder reads it when building loading-more rows.
     */
    public final Lazy beaconColors;
    /**
     * Passed unchanged to every ItemViewHolder.bind call.
     */
    public final Function1 itemClick;
    public boolean footerShown;
    public boolean loadingMore;

    public BaseListAdapter(ArticleItemDiffCallback articleItemDiffCallback, Function1 itemClick) {
        super(articleItemDiffCallback);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.itemClick = itemClick;
        this.beaconColors = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 1));
    }

    /**
     * Copies the list from getCurrentList into a new mutable list, appends moreResults and submits
     * the copy, so the current list object itself is not modified; an empty moreResults still
     * submits a fresh copy with the same items.
     */
    public final void addMoreResults(List moreResults) {
        Intrinsics.checkNotNullParameter(moreResults, "moreResults");
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        List mutableList = CollectionsKt.toMutableList(currentList);
        mutableList.addAll(moreResults);
        submitList(mutableList);
    }

    public final int getLastPosition() {
        return getItemCount() - 1;
    }

    /**
     * The result becomes the view type of a normal row and is later passed to
     * createItemViewHolder, so an override must not return -100 or the loading-more layout id, or
     * the row would be handled as an extra row.
     */
    public int getItemLayout(int position) {
        return -200;
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        // The loading-more check comes first, so when both flags are set the last row is the
        // spinner.
        if (this.loadingMore && position == getLastPosition()) {
            viewType = R.layout.hs_beacon_item_list_loading_more;
        } else {
            if (this.footerShown && position == getLastPosition()) {
                viewType = -100;
            } else {
                viewType = getItemLayout(position);
            }
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int itemViewType = getItemViewType(position);
        if (itemViewType == -100) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        } else if (itemViewType == R.layout.hs_beacon_item_list_loading_more) {
            LoadingMoreViewHolder loadingMoreViewHolder = (LoadingMoreViewHolder) holder;
            ProgressBar progressBar = loadingMoreViewHolder.progressBar;
            progressBar.setIndeterminate(true);
            ChatUtils.tintProgressBar(progressBar, loadingMoreViewHolder.colors);
        } else {
            ((ItemViewHolder) holder).bind(getItem(position), this.itemClick);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (viewType == -100) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(-100, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(getFooterLayout(), parent, false)");
            viewHolder = new FooterViewHolder(inflate);
        } else if (viewType == R.layout.hs_beacon_item_list_loading_more) {
            View inflate = from.inflate(viewType, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(viewType, parent, false)");
            ButtonStyler buttonStyler = (ButtonStyler) this.beaconColors.getValue();
            viewHolder = new LoadingMoreViewHolder(inflate, buttonStyler);
        } else {
            viewHolder = createItemViewHolder(viewType, viewGroup);
        }
        return viewHolder;
    }

    public abstract ItemViewHolder createItemViewHolder(int viewType, ViewGroup viewGroup);

    /**
     * Example: 20 items with footerShown set and loadingMore clear give 21 rows, so
     * getLastPosition returns 20, the footer row.
     */
    @Override
    public final int getItemCount() {
        boolean loading = this.loadingMore;
        int footerCount = 0;
        int loadingCount = loading ? 1 : 0;
        if (this.footerShown) {
            footerCount = 1;
        }
        return getCurrentList().size() + loadingCount + footerCount;
    }

    @Override
    public final Koin getKoin() {
        return ChatUtils.koin();
    }

    /**
     * lastPosition is read before the flags change, so it still points at the extra row being
     * replaced or removed. Example: 10 items with loadingMore set give 11 rows; hiding removes
     * position 10, and showing turns that same position into the footer without changing the
     * count.
     */
    public final void setFooterLoading(boolean shown) {
        int lastPosition = getLastPosition();
        if (shown) {
            this.footerShown = true;
            this.loadingMore = false;
            notifyItemChanged(lastPosition);
            return;
        }
        this.footerShown = false;
        this.loadingMore = false;
        notifyItemRemoved(lastPosition);
    }
}
