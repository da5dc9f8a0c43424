/*
 * Binds each live report to a single-TextView row showing its time and content, with the selected
 * item on a highlight background.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solmelio.gansu.core.adapter.BaseRecyclerAdapter;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;

/** 直播简报，选中的一条高亮 */
public class LiveReportAdapter extends BaseRecyclerAdapter<LiveReportBean> {

    public LiveReportAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_live_report;
    }

    @Override
    protected void bind(Holder holder, LiveReportBean item, int position) {
        // The item layout's root view must be a TextView for this cast.
        TextView text = (TextView) holder.itemView;
        text.setText(item.getTime() + "  " + item.getContent());
        // Both colours are opaque, so a recycled row's background is always overwritten.
        text.setBackgroundColor(item.isSelect() ? 0xFFFFE0B2 : 0xFFFFFFFF);
    }
}
