/*
 * Paging body for a channel's content list. Every field is serialized, so jsonPath,
 * currentTimeMillis and pullRefresh go into the request JSON along with the paging values.
 */
package com.solmelio.gansu.dao.model.params.news;

public class NewsContentListParams {
    private String channelId;
    private int pageNum;
    private int pageSize;
    private String jsonPath;
    private long currentTimeMillis;
    private boolean pullRefresh;

    public void setChannelId(String channelId) { this.channelId = channelId; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    /**
     * jsonPath is the only value that can be read back from this object.
     */
    public String getJsonPath() { return jsonPath; }
    public void setJsonPath(String jsonPath) { this.jsonPath = jsonPath; }
    public void setCurrentTimeMillis(long currentTimeMillis) { this.currentTimeMillis = currentTimeMillis; }
    public void setPullRefresh(boolean pullRefresh) { this.pullRefresh = pullRefresh; }
}
