/*
 * Request body holding one id field, written through its only setter.
 */
package com.solmelio.gansu.dao.model.params.news;

public class NewsAddPraiseParams {
    private String id;

    public void setId(String id) { this.id = id; }
}
