package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (the library is not served here), with the
 * members this app calls, under the names it calls them.
 */
public interface RefreshLayout {
    ViewGroup getLayout();

    /** 打开或关闭加载更多 */
    void o(boolean enabled);

    /** 结束刷新 */
    void c();

    /** 结束加载更多 */
    void b();
}
