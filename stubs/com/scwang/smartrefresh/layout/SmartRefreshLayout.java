package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout (not served here): around one content view, a pull down at its
 * top starts a refresh and reaching its end starts a load-more while that is on; the header and
 * footer show until finishRefresh() and finishLoadMore() end them.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int PULL_DISTANCE = 120;
    private View content;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    /**
     * Only the inflation constructor exists here, so this layout can come from XML alone; the
     * library's class also has a Context-only constructor for building it in code.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    /**
     * These setters, like finishRefresh() and finishLoadMore(), return nothing here, while the
     * library's return the RefreshLayout for chaining.
     */
    public void setRefreshHeader(RefreshHeader refreshHeader) {
        header = replace(header, refreshHeader.getView(), 0);
    }

    public void setRefreshFooter(RefreshFooter refreshFooter) {
        footer = replace(footer, refreshFooter.getView(), -1);
    }

    private View replace(View old, View view, int index) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** 打开或关闭下拉刷新 */
    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        show(header, false);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        show(footer, false);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /**
     * Refresh or load-more starts only when the finger lifts after a move of more than 120 pixels,
     * and the header never follows the finger, unlike the library, which drags the header along
     * with the pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && content != null) {
            float dy = e.getY() - downY;
            if (dy > PULL_DISTANCE && !content.canScrollVertically(-1)) {
                startRefresh();
            } else if (dy < -PULL_DISTANCE && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    private void startRefresh() {
        if (refreshEnabled && !refreshing && !loading && refreshListener != null) {
            refreshing = true;
            show(header, true);
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (loadMoreEnabled && !loading && !refreshing && loadMoreListener != null) {
            loading = true;
            show(footer, true);
            loadMoreListener.onLoadMore(this);
        }
    }
}
