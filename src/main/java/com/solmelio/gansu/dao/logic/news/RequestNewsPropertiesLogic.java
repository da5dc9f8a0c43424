/*
 * Pairs "news/properties" with NewsPropertiesResult, whose list gives per-content praise, visit
 * and comment counts keyed by contentId.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;

public class RequestNewsPropertiesLogic extends HttpLogic<NewsPropertiesResult> {
    public RequestNewsPropertiesLogic() {
        super("news/properties", NewsPropertiesResult.class);
    }
}
