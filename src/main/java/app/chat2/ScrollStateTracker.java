/*
 * Counts vertical scroll distance for a RatingChatView: while the tracked state is non-idle, each
 * onScrolled dy is added to the view's shared pendingCount. The state is an AtomicInteger that
 * changes only through compareAndSet steps.
 */
package app.chat2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollStateTracker extends RecyclerView.OnScrollListener {
    public final RatingChatView viewModel;
    public final AtomicInteger scrollState = new AtomicInteger(0);

    public ScrollStateTracker(RatingChatView viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (this.scrollState.get() != 0) {
            this.viewModel.pendingCount.getAndAdd(dy);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.scrollState.compareAndSet(0, newState);
        if (newState != 0) {
            if (newState == 1) {
                this.scrollState.compareAndSet(0, newState);
                return;
            } else if (newState != 2) {
                return;
            }
        } else if (this.scrollState.compareAndSet(2, newState)) {
            return;
        }
        this.scrollState.compareAndSet(1, newState);
    }
}
