/*
 * Binds each item's title, and its praise count followed by a like suffix, into the short-video
 * row layout.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 短视频网格条目：封面、标题、点赞数（类型 13 取自 mediaBean）
 */
public class NewsItemAdapter2 extends BaseRecyclerAdapter<NewsItemBean> {

    public NewsItemAdapter2(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_short_video;
    }

    @Override
    protected void bind(Holder holder, NewsItemBean item, int position) {
        // For content type 13 the count is read from the attached media bean, so such items must
        // carry one.
        int praise = item.getContentType() == 13 ? item.getMediaBean().getPraiseCount() : item.getPraiseCount();
        ((TextView) holder.get(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.get(R.id.tv_praise)).setText(praise + "赞");
    }
}
