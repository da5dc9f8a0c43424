package com.solmelio.gansu.dao.manager;

import com.google.gson.Gson;
import com.solmelio.gansu.common.utils.AppContext;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;

import java.io.InputStreamReader;

/**
 * 应用配置，取自随应用发布的 assets/app_config.json
 */
public class AppConfig {
    private static AppConfig instance;

    private String baseUrl;
    private NewsLiveBean live;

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
    public NewsLiveBean getLive() { return live; }
}
