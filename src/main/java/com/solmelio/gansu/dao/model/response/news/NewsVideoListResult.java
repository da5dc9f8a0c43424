/*
 * Wraps a list of NewsArticleBean entries under the key list.
 */
package com.solmelio.gansu.dao.model.response.news;

import java.util.List;

public class NewsVideoListResult {
    private List<NewsArticleBean> list;

    public List<NewsArticleBean> getList() { return list; }
}
