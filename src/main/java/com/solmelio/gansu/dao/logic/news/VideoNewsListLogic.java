/*
 * Pairs "news/videoList" with NewsVideoListResult, whose list items are NewsArticleBean rather
 * than NewsItemBean objects.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;

public class VideoNewsListLogic extends HttpLogic<NewsVideoListResult> {
    public VideoNewsListLogic() {
        super("news/videoList", NewsVideoListResult.class);
    }
}
