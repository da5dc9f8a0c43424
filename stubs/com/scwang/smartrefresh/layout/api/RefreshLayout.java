package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (the library is not served here), with the
 * members this app calls.
 */
public interface RefreshLayout {
    ViewGroup getLayout();

    /** 打开或关闭加载更多 */
    void setEnableLoadMore(boolean enabled);

    /** 结束刷新 */
    void finishRefresh();

    /** 结束加载更多 */
    void finishLoadMore();
}
