package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for LRecyclerView's LRecyclerViewAdapter (not served here): wraps the adapter that an
 * LRecyclerView shows. This stand-in adds no header or footer views to it.
 */
public class LRecyclerViewAdapter {
    final RecyclerView.Adapter inner;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) { inner = innerAdapter; }

    /** 去掉底部视图（这里没有） */
    public void removeFooterView() {
    }
}
