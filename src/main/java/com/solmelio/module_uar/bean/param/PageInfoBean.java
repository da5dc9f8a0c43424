/*
 * Holds a page's channel, id, title, url, publish time, tags and content type; the no-argument
 * constructor leaves the strings null and contentType 0.
 */
package com.solmelio.module_uar.bean.param;

public class PageInfoBean {
    private String channelId, id, title, url, publishTime, tags;
    private int contentType;

    public PageInfoBean() {
    }

    public PageInfoBean(String channelId, String id, String title, String url, String publishTime, String tags, int contentType) {
        this.channelId = channelId;
        this.id = id;
        this.title = title;
        this.url = url;
        this.publishTime = publishTime;
        this.tags = tags;
        this.contentType = contentType;
    }
}
