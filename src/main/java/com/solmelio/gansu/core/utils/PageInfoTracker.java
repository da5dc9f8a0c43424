/*
 * Builds an event record from an event name, the page and optional key/value pairs, serializes it
 * with Gson, and posts it on a new thread to the API's uar/record endpoint. Delivery is
 * fire-and-forget: each call starts its own thread, and failures are dropped without retry.
 */
package com.solmelio.gansu.core.utils;

import com.google.gson.Gson;
import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.manager.AppConfig;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.*;

/** 埋点：每条记录在后台发到 API 的 uar/record */
public class PageInfoTracker {
    public static void trackPageView(PageInfoBean page, PageInfoBean source) { send("view", page, "source", source); }
    public static void trackPageLeave(PageInfoBean page, float scrollProp, double duration) { send("leave", page, "scrollProp", scrollProp, "duration", duration); }
    public static void trackCollect(PageInfoBean page) { send("collect", page); }
    public static void trackPraise(boolean isAdd, PageInfoBean page) { send(isAdd ? "praise" : "cancelPraise", page); }
    public static void trackComment(PageInfoBean page) { send("comment", page); }

    private static void send(String event, PageInfoBean page, Object... more) {
        Map<Object, Object> record = new HashMap<>();
        record.put("event", event);
        record.put("page", page);
        // The extra arguments alternate between keys and values, so ("scrollProp", 0.5f,
        // "duration", 3.2) becomes two entries; an odd count throws on the last key.
        for (int i = 0; i < more.length; i += 2) {
            record.put(more[i], more[i + 1]);
        }
        // The URL and JSON are built on the caller's thread before the background post, so the
        // page is serialized as it is at call time.
        String url = AppConfig.getInstance().getBaseUrl() + "uar/record", json = new Gson().toJson(record);
        new Thread(() -> {
            try {
                HttpLogic.post(url, json);
            } catch (Exception ignored) {
                // 发不出去就丢掉
            }
        }).start();
    }
}
