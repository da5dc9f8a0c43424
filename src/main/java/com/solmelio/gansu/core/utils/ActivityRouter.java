package com.solmelio.gansu.core.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 页面跳转
 */
public class ActivityRouter {

    public static void openItem(NewsItemBean item) {
        String id = item.getArticleBean() != null ? item.getArticleBean().getId() : item.getId();
        openDetail(id, item.getContentType());
    }

    private static void openDetail(String contentId, int contentType) {
        ARouter.getInstance().build("/news/webDetail")
                .withString("contentId", contentId)
                .withInt("contentType", contentType)
                .navigation();
    }
}
