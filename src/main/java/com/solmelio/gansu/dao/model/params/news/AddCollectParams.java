/*
 * Request body holding one content id, set through its only setter.
 */
package com.solmelio.gansu.dao.model.params.news;

public class AddCollectParams {
    private String contentId;

    public void setContentId(String contentId) { this.contentId = contentId; }
}
