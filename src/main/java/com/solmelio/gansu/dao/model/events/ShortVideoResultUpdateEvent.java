/*
 * Carries a NewsItemBean list that is never replaced; the getter returns the live list, so callers
 * and subclasses fill it in place.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 条目有更新（如点赞数），按 id 合并进已加载的列表
 */
public class ShortVideoResultUpdateEvent {
    protected final List<NewsItemBean> mNewsList = new ArrayList<>();

    public List<NewsItemBean> getmNewsList() { return mNewsList; }
}
