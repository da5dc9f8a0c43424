/*
 * Pairs "news/related" with NewsContentResult, the same paged list shape the news list request
 * uses.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RelatedContentLogic extends HttpLogic<NewsContentResult> {
    public RelatedContentLogic() { super("news/related", NewsContentResult.class); }
}
