package com.scwang.smartrefresh.layout.listener;

/** Stand-in for SmartRefreshLayout's combined listener. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
