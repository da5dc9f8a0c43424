/*
 * Gives HttpLogic the relative path "news/comment/add" with CommonResponse as the class for its
 * reply.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.common.base.CommonResponse;

public class AddCommentLogic extends HttpLogic<CommonResponse> {
    public AddCommentLogic() { super("news/comment/add", CommonResponse.class); }
}
