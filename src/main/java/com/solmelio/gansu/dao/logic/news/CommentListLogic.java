/*
 * Pairs the path "news/comment/list" with CommentListResult, whose list and pages fields hold the
 * parsed reply.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;

public class CommentListLogic extends HttpLogic<CommentListResult> {
    public CommentListLogic() { super("news/comment/list", CommentListResult.class); }
}
