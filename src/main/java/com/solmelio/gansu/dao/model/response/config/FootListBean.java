/*
 * Holds one toolType string, read-only after Gson fills it.
 */
package com.solmelio.gansu.dao.model.response.config;

public class FootListBean {
    private String toolType;

    public String getToolType() { return toolType; }
}
