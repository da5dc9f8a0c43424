/*
 * One comment: id, username and text, read-only after Gson fills them.
 */
package com.solmelio.gansu.dao.model.response.news;

public class CommentBean {
    private String id, username, txt;

    public String getId() { return id; }
    public String getUsername() { return username; }
    public String getTxt() { return txt; }
}
