package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** Stand-in for SmartRefreshLayout's footer type: the view shown while loading more. */
public interface RefreshFooter {
    View getView();
}
