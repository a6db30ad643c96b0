package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.api.ZDPortalException;

/**
 * What a repository hands to a screen: the data or the failure, whether a background refresh is
 * still running and whether more pages can be loaded.
 */
public class DeskModelWrapper<T> {

    public T data;
    public ZDPortalException exception;
    public boolean bgRefreshing;
    public boolean loadMoreData;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ZDPortalException getException() {
        return exception;
    }

    public void setException(ZDPortalException exception) {
        this.exception = exception;
    }

    public boolean isBgRefreshing() {
        return bgRefreshing;
    }

    public void setBgRefreshing(boolean bgRefreshing) {
        this.bgRefreshing = bgRefreshing;
    }

    public void hasLoadMoreData(boolean loadMoreData) {
        this.loadMoreData = loadMoreData;
    }

    public boolean hasLoadMoreData() {
        return loadMoreData;
    }
}
