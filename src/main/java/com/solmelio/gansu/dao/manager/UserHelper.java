/*
 * Holds the current user in memory and mirrors it as JSON in the private SharedPreferences file
 * "user", so a login survives restarts. getInstance restores the saved copy, saveUserInfo updates
 * both copies, and the remaining methods derive login state from the in-memory bean.
 */
package com.solmelio.gansu.dao.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solmelio.gansu.common.utils.AppContext;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

/**
 * 当前用户：保存在本机，下次启动仍为登录状态
 */
public class UserHelper {
    private static final String KEY = "user_info";
    private static UserHelper instance;
    private UserInfoBean userInfo;

    public static synchronized UserHelper getInstance() {
        if (instance == null) {
            instance = new UserHelper();
            // With nothing saved, getString returns null and Gson gives back null, so a fresh
            // install starts logged out.
            instance.userInfo = new Gson().fromJson(prefs().getString(KEY, null), UserInfoBean.class);
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        // The field is set before the asynchronous apply, so readers see the new user at once;
        // saving null stores "null", which restores as logged out.
        prefs().edit().putString(KEY, new Gson().toJson(userInfo)).apply();
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public boolean isLogin() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    public boolean isBindPhone() {
        return isLogin() && !TextUtils.isEmpty(userInfo.getPhone());
    }

    public String getUserId() {
        // Logged out yields an empty string here, whereas getMediaId yields null.
        return isLogin() ? userInfo.getId() : "";
    }

    public String getMediaId() {
        return isLogin() ? userInfo.getMediaId() : null;
    }

    public boolean hasPaiPaiAccess() {
        return isLogin() && userInfo.isPaiPaiAccess();
    }
}
