/*
 * One page of report entries, parsed from either of two keys, data or list, plus paging and
 * version fields; setList lets callers replace the list field only.
 */
package com.solmelio.gansu.dao.model.response.live;

import java.util.List;

public class LiveReportListResult {
    private List<LiveReportBean> data;
    private List<LiveReportBean> list;
    private int pageNum;
    private boolean hasNext;
    private String version;
    private String nextJsonUrl;

    public List<LiveReportBean> getData() { return data; }
    public List<LiveReportBean> getList() { return list; }
    public void setList(List<LiveReportBean> list) { this.list = list; }
    public int getPageNum() { return pageNum; }
    /**
     * Gson fills hasNext by field name; the getter name does not matter to parsing.
     */
    public boolean getHasNext() { return hasNext; }
    public String getVersion() { return version; }
    public String getNextJsonUrl() { return nextJsonUrl; }
}
