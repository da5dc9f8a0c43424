/*
 * Keeps only url and title, both final; type, id and channelId are public and assigned after
 * construction.
 */
package com.solmelio.gansu.dao.model.others;

public class ShareInfo {
    public final String url, title;
    public int type;
    public String id, channelId;

    public ShareInfo(String url, String title, String description, String sharePic, String publishTime) {
        this.url = url;
        this.title = title;
    }
}
