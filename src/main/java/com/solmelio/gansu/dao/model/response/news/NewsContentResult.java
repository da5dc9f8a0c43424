/*
 * One page of NewsItemBean entries with total, pages and a long version, all read-only after
 * parsing.
 */
package com.solmelio.gansu.dao.model.response.news;

import java.util.List;

public class NewsContentResult {
    private List<NewsItemBean> list;
    private int total;
    private int pages;
    private long version;

    public List<NewsItemBean> getList() { return list; }
    public int getTotal() { return total; }
    public int getPages() { return pages; }
    public long getVersion() { return version; }
}
