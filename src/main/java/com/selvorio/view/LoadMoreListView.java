package com.selvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its LoadMoreListener for more rows when its last row comes into view while
 * loading is allowed (setCanLoad). It asks once per reach of the end: it asks again only after
 * setCanLoad is called or the row count has changed.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private boolean canLoad;
    /** Row count at the last request, -1 when none is pending. */
    private int requestedAtCount = -1;

    public LoadMoreListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
        requestedAtCount = -1;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loadMoreListener == null || !canLoad || totalItemCount <= 0) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != requestedAtCount) {
            requestedAtCount = totalItemCount;
            loadMoreListener.onLoadMore();
        }
    }
}
