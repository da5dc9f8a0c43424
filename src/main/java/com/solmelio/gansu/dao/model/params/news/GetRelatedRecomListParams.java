/*
 * Write-only request body of five strings and an int count. Gson, as BasePresenter configures it,
 * drops unset strings from the JSON but always sends itemNumber, as 0 if never set.
 */
package com.solmelio.gansu.dao.model.params.news;

public class GetRelatedRecomListParams {
    private String appId, platformId, devId, userId, contentId;
    private int itemNumber;

    public void setAppId(String appId) { this.appId = appId; }
    public void setPlatformId(String platformId) { this.platformId = platformId; }
    public void setDevId(String devId) { this.devId = devId; }
    public void setItemNumber(int itemNumber) { this.itemNumber = itemNumber; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setContentId(String contentId) { this.contentId = contentId; }
}
