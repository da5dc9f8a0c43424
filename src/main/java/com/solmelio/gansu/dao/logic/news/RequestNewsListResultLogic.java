/*
 * Takes its path from the caller, so every list endpoint replying in the NewsContentResult shape
 * can share this class.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestNewsListResultLogic extends HttpLogic<NewsContentResult> {
    public RequestNewsListResultLogic(String jsonPath) {
        super(jsonPath, NewsContentResult.class);
    }
}
