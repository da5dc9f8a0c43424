/*
 * List entry for one piece of content, with id and contentId kept as separate fields, and optional
 * nested article and media summaries. praiseCount is the one value kept in step across objects:
 * setting it also updates the nested media summary when one is present.
 */
package com.solmelio.gansu.dao.model.response.news;

import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class NewsItemBean {
    private String id;
    private String contentId;
    private int contentType;
    private String channelId;
    private String title;
    private String url;
    private String publishTime;
    private int praiseCount;
    private NewsArticleBean articleBean;
    private MediaBean mediaBean;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getContentId() { return contentId; }
    public int getContentType() { return contentType; }
    public void setContentType(int contentType) { this.contentType = contentType; }
    public String getChannelId() { return channelId; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getPublishTime() { return publishTime; }
    public int getPraiseCount() { return praiseCount; }
    /** 类型 13 的网格条目显示 mediaBean 的点赞数，一并更新 */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
        // mediaBean may be null, as on the bare item StateEvent builds. Example: setPraiseCount(7)
        // with a mediaBean sets both counts to 7; articleBean's count is left unchanged.
        if (mediaBean != null) {
            mediaBean.setPraiseCount(praiseCount);
        }
    }
    public NewsArticleBean getArticleBean() { return articleBean; }
    public void setArticleBean(NewsArticleBean articleBean) { this.articleBean = articleBean; }
    public MediaBean getMediaBean() { return mediaBean; }
    public void setMediaBean(MediaBean mediaBean) { this.mediaBean = mediaBean; }
}
