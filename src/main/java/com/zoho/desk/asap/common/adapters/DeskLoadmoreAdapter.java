package com.zoho.desk.asap.common.adapters;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks for its next page when it is scrolled to its end while more data is there:
 * row type 102 is the loading row, 103 the blank row under a floating button.
 */
public abstract class DeskLoadmoreAdapter extends RecyclerView.Adapter {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final RecyclerView recyclerView;
    public OnLoadMoreListener onLoadMoreListener;
    public boolean loading;
    public boolean hasLoadMoreData;
    public boolean hasFab;
    public String currentToken;

    public DeskLoadmoreAdapter(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        this.recyclerView = recyclerView;
        this.onLoadMoreListener = onLoadMoreListener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager) || loading || !hasLoadMoreData || DeskLoadmoreAdapter.this.onLoadMoreListener == null) {
                    return;
                }
                if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= getItemCount() - 1) {
                    loading = true;
                    view.post(() -> {
                        notifyDataSetChanged();
                        DeskLoadmoreAdapter.this.onLoadMoreListener.onLoadMore();
                    });
                }
            }
        });
    }

    public abstract RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindNormalItemView(RecyclerView.ViewHolder holder, int position);

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** The page asked for has come: the next can be asked for. */
    public void setLoadMoreFinished() {
        loading = false;
    }

    public void setHasLoadMoreData(boolean hasLoadMoreData) {
        this.hasLoadMoreData = hasLoadMoreData;
        this.loading = false;
    }

    public boolean hasFab() {
        return hasFab;
    }

    public void setCurrentToken(String currentToken) {
        this.currentToken = currentToken;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 102 || viewType == 103) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == 102) {
                row.addView(new ProgressBar(parent.getContext()));
            } else {
                row.setMinimumHeight((int) (72 * parent.getResources().getDisplayMetrics().density));
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }
        return onCreateNormalItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != 102 && viewType != 103) {
            onBindNormalItemView(holder, position);
        }
    }
}
