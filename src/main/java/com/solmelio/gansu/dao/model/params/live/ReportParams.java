/*
 * When sent through BasePresenter.request, Gson writes both fields, jsonPath included, as JSON
 * keys; only jsonPath can be read back.
 */
package com.solmelio.gansu.dao.model.params.live;

public class ReportParams {
    private int pageNum;
    private String jsonPath;

    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public String getJsonPath() { return jsonPath; }
    public void setJsonPath(String jsonPath) { this.jsonPath = jsonPath; }
}
