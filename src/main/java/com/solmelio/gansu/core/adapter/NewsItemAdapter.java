/*
 * News list adapter using Android's built-in row layouts: a layoutType of 3 shows only the title
 * in a one-line row, and any other value adds the publish time in a two-line row.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsItemAdapter extends BaseRecyclerAdapter<NewsItemBean> {
    /**
     * Read when rows are inflated and bound, so set it before the list is shown.
     */
    public int layoutType;

    public NewsItemAdapter(Context context) { super(context); }

    @Override
    protected int getLayoutId(int viewType) { return layoutType == 3 ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2; }

    @Override
    protected void bind(Holder holder, NewsItemBean item, int position) {
        ((TextView) holder.get(android.R.id.text1)).setText(item.getTitle());
        if (layoutType != 3) {
            ((TextView) holder.get(android.R.id.text2)).setText(item.getPublishTime());
        }
    }
}
