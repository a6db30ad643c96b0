package androidx.recyclerview.widget;

import firestore.tasks.TaskRunnable;

/**
 * Scroll listener of a list fragment (d). Kinds 1 (chat list) and 2 (media list): once the list
 * cannot scroll further down, the pro offer is shown to a free user (TaskRunnable 17 and 19).
 */
public final class w_2 extends RecyclerView.OnScrollListener {
    public final Object d;
    public final int kind;

    public w_2(Object owner, int kind) {
        this.d = owner;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || recyclerView.canScrollVertically(1)) {
            return;
        }
        if (kind == 1) {
            recyclerView.post(new TaskRunnable(this, 17));
        } else if (kind == 2) {
            recyclerView.post(new TaskRunnable(this, 19));
        }
    }
}
