/*
 * Current praise, visit and comment counts for the content named by contentId, read-only after
 * parsing.
 */
package com.solmelio.gansu.dao.model.response.news;

public class NewsPropertiesBean {
    private String contentId;
    private int praiseCount;
    private int visitCount;
    private int commentCount;

    public String getContentId() { return contentId; }
    public int getPraiseCount() { return praiseCount; }
    public int getVisitCount() { return visitCount; }
    public int getCommentCount() { return commentCount; }
}
