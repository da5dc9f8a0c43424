/*
 * Wraps the article under the JSON key articleDetailResult; nothing else is parsed.
 */
package com.solmelio.gansu.dao.model.response.news;

public class NewsDetailResult {
    private ArticleDetailResult articleDetailResult;

    public ArticleDetailResult getArticleDetailResult() { return articleDetailResult; }
}
