package com.solmelio.gansu.dao.model.response.news;

public class NewsItemBean {
    private String id;
    private String contentId;
    private int contentType;
    private NewsArticleBean articleBean;

    public String getId() { return id; }
    public String getContentId() { return contentId; }
    public int getContentType() { return contentType; }
    public void setContentType(int contentType) { this.contentType = contentType; }
    public NewsArticleBean getArticleBean() { return articleBean; }
    public void setArticleBean(NewsArticleBean articleBean) { this.articleBean = articleBean; }
}
