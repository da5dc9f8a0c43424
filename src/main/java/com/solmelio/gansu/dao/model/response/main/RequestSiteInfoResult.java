/*
 * Site info reply: two document URLs and the int isOpenPaiPai, matching the types of AppConfig's
 * privacy, terms and paiPai setters.
 */
package com.solmelio.gansu.dao.model.response.main;

public class RequestSiteInfoResult {
    private String privacyStatementUrl;
    private String agreementUrl;
    private int isOpenPaiPai;

    public String getPrivacyStatementUrl() { return privacyStatementUrl; }
    public String getAgreementUrl() { return agreementUrl; }
    public int getIsOpenPaiPai() { return isOpenPaiPai; }
}
