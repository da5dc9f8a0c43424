/*
 * Pairs "news/praise/add" with NewsPraiseBean, so the reply is read for its single praiseCount
 * field.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;

public class NewsAddPraiseLogic extends HttpLogic<NewsPraiseBean> {
    public NewsAddPraiseLogic() { super("news/praise/add", NewsPraiseBean.class); }
}
