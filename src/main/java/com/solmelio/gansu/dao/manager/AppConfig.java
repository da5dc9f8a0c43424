/*
 * Loads app-wide settings once from the JSON asset app_config.json and keeps them in one shared
 * instance. Gson fills each private field from the JSON key of the same name, so renaming a field
 * leaves it at its default without any error. Everything is read-only except the paiPai flag and
 * the two document URLs, which callers may overwrite at run time.
 */
package com.solmelio.gansu.dao.manager;

import com.google.gson.Gson;
import com.solmelio.gansu.common.utils.AppContext;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;

import java.io.InputStreamReader;

/**
 * 应用配置，取自随应用发布的 assets/app_config.json
 */
public class AppConfig {
    private static AppConfig instance;

    private String baseUrl;
    private int themeType;
    private String themeColor;
    private AppTheme appTheme;
    private int openPaiPai;
    private String securityCenterUrl;
    private String privacyAgreementUrl;
    private String userTermsUrl;
    private String shortVideoAlias;
    private String shortVideoChannelId;
    private String shortVideoJsonPath;
    private NewsLiveBean live;
    private String appId;

    /**
     * Synchronized so that concurrent first callers parse the asset only once. AppContext.context
     * must already be set, since the assets come from it. Any failure, such as a missing asset or
     * malformed JSON, is rethrown as IllegalStateException and leaves instance null, so the next
     * call tries again.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            try (InputStreamReader reader = new InputStreamReader(AppContext.context.getAssets().open("app_config.json"), "UTF-8")) {
                instance = new Gson().fromJson(reader, AppConfig.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String getBaseUrl() { return baseUrl; }
    public int getThemeType() { return themeType; }
    public String getThemeColor() { return themeColor; }
    public AppTheme getAppTheme() { return appTheme; }
    public int getOpenPaiPai() { return openPaiPai; }
    /**
     * Changes only the in-memory instance; nothing writes back to the asset, so the file's value
     * returns on the next process start.
     */
    public void setOpenPaiPai(int openPaiPai) { this.openPaiPai = openPaiPai; }
    public String getSecurityCenterUrl() { return securityCenterUrl; }
    public String getPrivacyAgreementUrl() { return privacyAgreementUrl; }
    public String getUserTermsUrl() { return userTermsUrl; }
    // 站点信息里的隐私政策与服务协议地址，即上面两项
    public void setPrivacyStatementUrl(String url) { privacyAgreementUrl = url; }
    public void setAgreementUrl(String url) { userTermsUrl = url; }
    public String getShortVideoAlias() { return shortVideoAlias; }
    public String getShortVideoChannelId() { return shortVideoChannelId; }
    public String getShortVideoJsonPath() { return shortVideoJsonPath; }
    public NewsLiveBean getLive() { return live; }
    public String getAppId() { return appId; }
}
