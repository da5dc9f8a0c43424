/*
 * Opens app pages through ARouter paths. News items go to the web detail page with their content
 * id and type, login goes to the phone login page, and media accounts go to their detail page. The
 * generic navigate overloads take a path with either extras or a starting activity.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;

/**
 * 页面跳转
 */
public class ActivityRouter {

    public static void openItem(NewsItemBean item) {
        // Prefers the nested article's id when there is one, otherwise the item's own id; the
        // content type always comes from the item itself.
        String id = item.getArticleBean() != null ? item.getArticleBean().getId() : item.getId();
        openDetail(id, item.getContentType());
    }

    /** 打开 newsList 第 position 条（从 1 开始）的详情 */
    public static void openNewsDetail(String channelId, String channelAlias, String jsonPath, long version,
                                      ArrayList<NewsItemBean> newsList, int pageNum, int totalPages, int position) {
        // Only the item at position is used, with position 1 mapping to index 0; the channel and
        // paging arguments do not affect the result.
        openItem(newsList.get(position - 1));
    }

    public static void openNews(NewsItemBean item) {
        // Unlike openItem, this always uses the item's own id, even when an article bean is
        // attached.
        openDetail(item.getId(), item.getContentType());
    }

    public static void navigate(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
    }

    public static void toLogin() {
        ARouter.getInstance().build("/me/loginByPhone").navigation();
    }

    private static void openDetail(String contentId, int contentType) {
        ARouter.getInstance().build("/news/webDetail")
                .withString("contentId", contentId)
                .withInt("contentType", contentType)
                .navigation();
    }

    public static void startPhoneLogin(Activity activity) {
        // Same path as toLogin, but navigation starts from the given activity.
        navigate("/me/loginByPhone", activity);
    }

    public static void navigate(String path, Activity activity) {
        ARouter.getInstance().build(path).navigation(activity);
    }

    /**
     * 自媒体号的个人主页
     */
    public static void startPersonalPage(String mediaId, String type) {
        ARouter.getInstance().build("/subscribe/MediaDetailActivity")
                .withString("mediaId", mediaId)
                .withString("type", type)
                .navigation();
    }
}
