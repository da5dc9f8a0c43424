/*
 * Media summary with an id and three counts; NewsItemBean.setPraiseCount writes praiseCount here
 * too, and the visit and comment setters overwrite the rest in place.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

public class MediaBean {
    private String id;
    private int praiseCount;
    private int visitCount;
    private int commentCount;

    public String getId() { return id; }
    public int getPraiseCount() { return praiseCount; }
    public void setPraiseCount(int praiseCount) { this.praiseCount = praiseCount; }
    public void setVisitCount(int visitCount) { this.visitCount = visitCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
}
