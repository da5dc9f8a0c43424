/*
 * Video list adapter that binds the title and publish time from each item's nested article bean
 * into the search-style row.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 视频列表；样式 101 为搜索结果样式（封面、标题、时间）
 */
public class VideoNewsAdapter extends BaseRecyclerAdapter<NewsItemBean> {
    private int viewType;

    public VideoNewsAdapter(Context context) {
        super(context);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Every row reports the same view type set through setViewType; this only affects view
     * recycling, since getLayoutId returns the same layout for all types.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_video_search;
    }

    @Override
    protected void bind(Holder holder, NewsItemBean item, int position) {
        // Items without an article bean cannot be bound here.
        NewsArticleBean article = item.getArticleBean();
        ((TextView) holder.get(R.id.tv_title)).setText(article.getTitle());
        ((TextView) holder.get(R.id.tv_time)).setText(article.getPublishTime());
    }
}
