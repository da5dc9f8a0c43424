/*
 * One page of comments plus pages, the page count reported by the reply.
 */
package com.solmelio.gansu.dao.model.response.news;

import java.util.List;

public class CommentListResult {
    private List<CommentBean> list;
    private int pages;

    public List<CommentBean> getList() { return list; }
    public int getPages() { return pages; }
}
