/*
 * Asks a subclass for the next page when scrolling comes near the end of the list. onScrolled
 * calls onLoadMore once and then sets loading, which blocks further calls until that flag is
 * cleared; disable stops all requests.
 */
package beacon.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final int startingPage;
    public final int visibleThreshold;
    /**
     * Starts at 0 and is raised before each onLoadMore call, so the first request is for page 1.
     */
    public int currentPage;
    public boolean loading;
    public boolean moreAvailable;
    public boolean enabled;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "layoutManager");
        this.layoutManager = linearLayoutManager;
        this.moreAvailable = true;
        this.visibleThreshold = 3;
        this.enabled = true;
        this.startingPage = 1;
    }

    public abstract void onLoadMore(RecyclerView recyclerView, int page);

    public final void disable() {
        this.enabled = false;
        this.loading = false;
        this.moreAvailable = false;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        if (this.enabled && this.moreAvailable && !this.loading) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                LinearLayoutManager linearLayoutManager = this.layoutManager;
                int layoutItemCount = linearLayoutManager.getItemCount();
                int visiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                int threshold = this.visibleThreshold;
                // Example: with 20 rows and a threshold of 3, a last visible position of 17 gives
                // 20, which is not above 20, while 18 gives 21 and triggers a load; a list of 3 or
                // fewer rows never triggers one.
                if (visiblePosition + threshold > layoutItemCount && itemCount > threshold) {
                    int nextPage = this.currentPage + 1;
                    this.currentPage = nextPage;
                    onLoadMore(recyclerView, nextPage);
                    this.loading = true;
                }
            }
        }
    }
}
