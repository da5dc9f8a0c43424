/*
 * Identifies one item by id and contentType; contentType is sent as 0 when unset.
 */
package com.solmelio.gansu.dao.model.params.news;

public class NewsDetailParams {
    private String id;
    private int contentType;

    public void setId(String id) { this.id = id; }
    public void setContentType(int contentType) { this.contentType = contentType; }
}
