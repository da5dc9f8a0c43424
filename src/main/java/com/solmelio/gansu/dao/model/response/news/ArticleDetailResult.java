/*
 * Full article as parsed from JSON, including nested related topics, related news and reporters.
 * It parcels itself as one Gson JSON string, so all fields, nested lists and html included, cross
 * a Parcel together and the parcel grows with the article body. The int flags keep whatever values
 * the reply sent; url, praiseCount and isPraise are the only values that can be changed
 * afterwards.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.*;

import com.google.gson.Gson;

import java.util.List;

public class ArticleDetailResult implements Parcelable {
    /**
     * mSharePic_s is read from the JSON key of exactly that name, and its getter is
     * getMSharePic_s.
     */
    private String id, channelId, title, url, html, publishTime, description, mSharePic_s;
    private int contentType, linkType, praiseCount, isPraise, isCollect, commentCount, isShield, isComment, ischeck;
    private List<NewsItemBean> relateTopic, relateNews;
    private List<ReporterArrBean> reporterArr;

    public String getId() { return id; }
    public String getChannelId() { return channelId; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getHtml() { return html; }
    public String getPublishTime() { return publishTime; }
    public String getDescription() { return description; }
    public String getMSharePic_s() { return mSharePic_s; }
    public int getContentType() { return contentType; }
    public int getLinkType() { return linkType; }
    public int getPraiseCount() { return praiseCount; }
    public void setPraiseCount(int praiseCount) { this.praiseCount = praiseCount; }
    public int getIsPraise() { return isPraise; }
    public void setIsPraise(int isPraise) { this.isPraise = isPraise; }
    public int getIsCollect() { return isCollect; }
    public int getCommentCount() { return commentCount; }
    public int getIsShield() { return isShield; }
    public int getIsComment() { return isComment; }
    public int getIscheck() { return ischeck; }
    public List<NewsItemBean> getRelateTopic() { return relateTopic; }
    public List<NewsItemBean> getRelateNews() { return relateNews; }
    public List<ReporterArrBean> getReporterArr() { return reporterArr; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<ArticleDetailResult> CREATOR = new Creator<ArticleDetailResult>() {
        public ArticleDetailResult createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), ArticleDetailResult.class); }
        public ArticleDetailResult[] newArray(int size) { return new ArticleDetailResult[size]; }
    };
}
