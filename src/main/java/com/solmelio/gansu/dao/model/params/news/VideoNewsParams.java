/*
 * Keyword search body with paging; an unset keyword is omitted from the JSON, while unset page
 * values go as 0.
 */
package com.solmelio.gansu.dao.model.params.news;

public class VideoNewsParams {
    private String keyword;
    private int pageNum;
    private int pageSize;

    public void setKeyword(String keyword) { this.keyword = keyword; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
