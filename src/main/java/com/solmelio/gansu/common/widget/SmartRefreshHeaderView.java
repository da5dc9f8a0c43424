/*
 * Pull-to-refresh header for SmartRefreshLayout: a static, centered text label that hands itself
 * back as the header view.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新时显示的头部
 */
public class SmartRefreshHeaderView extends TextView implements RefreshHeader {

    public SmartRefreshHeaderView(Context context) {
        super(context);
        setText("正在刷新…");
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getView() {
        return this;
    }
}
