/*
 * Calls onRefresh when, at the top, an up lands more than 120 pixels below its down. Calls
 * onLoadMore once per load at the bottom. finishLoad or a refresh clears loading, and noMore
 * blocks load-more until a refresh.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for LRecyclerView (not served here): a RecyclerView that starts a refresh when pulled
 * down at the top and a load-more when scrolled to its last item, until finishLoad or no-more.
 */
public class LRecyclerView extends RecyclerView {
    private static final int PULL_DISTANCE = 120;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean noMore;
    private boolean loading;
    private float downY;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!canScrollVertically(1) && getAdapter() != null && getAdapter().getItemCount() > 0) {
                    startLoadMore();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * 一页加载完成，可以再次触发加载更多
     */
    public void finishLoad(int pageSize) {
        loading = false;
    }

    public void setAdapter(LRecyclerViewAdapter adapter) {
        setAdapter(adapter.inner);
    }

    /** 替身没有刷新动画 */
    public void setRefreshProgressStyle(int style) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && pullRefreshEnabled && refreshListener != null
                && !canScrollVertically(-1) && e.getY() - downY > PULL_DISTANCE) {
            noMore = false;
            loading = false;
            refreshListener.onRefresh();
        }
        return super.onTouchEvent(e);
    }

    private void startLoadMore() {
        if (!loading && !noMore && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
