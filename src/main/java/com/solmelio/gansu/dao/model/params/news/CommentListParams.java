/*
 * Paging body for a content's comments; pageNum and pageSize default to 0 and are still serialized
 * if never set.
 */
package com.solmelio.gansu.dao.model.params.news;

public class CommentListParams {
    private String contentId;
    private int pageNum, pageSize;

    public void setContentId(String contentId) { this.contentId = contentId; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
