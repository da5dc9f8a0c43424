/*
 * Article summary holding id, title, publish time and praise, visit and comment counts. Gson fills
 * them from matching keys; the three count setters let callers overwrite the numbers afterwards,
 * while only praiseCount has a getter.
 */
package com.solmelio.gansu.dao.model.response.news;

public class NewsArticleBean {
    private String id;
    private String title;
    private String publishTime;
    private int praiseCount;
    private int initvisitCount;
    private int commentCount;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getPublishTime() { return publishTime; }
    public int getPraiseCount() { return praiseCount; }
    public void setPraiseCount(int praiseCount) { this.praiseCount = praiseCount; }
    public void setInitvisitCount(int initvisitCount) { this.initvisitCount = initvisitCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
}
