package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for Umeng's UMShareAPI, a sign-in service: getPlatformInfo answers the profile that
 * stubs/umeng-profiles.json holds for the platform, or onError for a platform it doesn't hold.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        // see UMShareConfig
    }

    /**
     * The callbacks run at once on the calling thread, from the file; Umeng's class answers only
     * after the platform's own sign-in comes back.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> profile = null;
        try (FileReader reader = new FileReader("stubs/umeng-profiles.json")) {
            Map<String, Map<String, String>> profiles = new Gson().fromJson(reader, new TypeToken<Map<String, Map<String, String>>>() { }.getType());
            profile = profiles.get(platform.name());
        } catch (IOException e) {
            // 没有资料文件：同样按没有该平台的资料处理
        }
        if (profile == null) {
            listener.onError(platform, 2, new IllegalStateException("没有该平台的用户资料"));
        } else {
            listener.onComplete(platform, 2, profile);
        }
    }

    /** 这个替身不打开页面，没有结果要处理 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
