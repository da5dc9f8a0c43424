/*
 * Pairs "news/detail" with NewsDetailResult, which wraps one ArticleDetailResult under the key
 * articleDetailResult.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;

public class RequestNewsDetailLogic extends HttpLogic<NewsDetailResult> {
    public RequestNewsDetailLogic() { super("news/detail", NewsDetailResult.class); }
}
