/*
 * Holds one string, contentIds, serialized under that key.
 */
package com.solmelio.gansu.dao.model.params.news;

public class CancelCollectParams {
    private String contentIds;

    public void setContentIds(String contentIds) { this.contentIds = contentIds; }
}
