package community.topics.ui;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;

/** A load-more list adapter of a screen, which keeps the list it is attached to. */
public abstract class PagedRecyclerAdapter extends DeskLoadmoreAdapter {
    public final Activity activity;
    public RecyclerView mRecyclerView;

    public PagedRecyclerAdapter(Activity activity, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, onLoadMoreListener);
        this.activity = activity;
        this.mRecyclerView = recyclerView;
    }
}
