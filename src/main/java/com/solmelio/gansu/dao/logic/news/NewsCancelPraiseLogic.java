/*
 * Pairs "news/praise/cancel" with NewsPraiseBean, the same reply class the praise-adding request
 * uses.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;

public class NewsCancelPraiseLogic extends HttpLogic<NewsPraiseBean> {
    public NewsCancelPraiseLogic() { super("news/praise/cancel", NewsPraiseBean.class); }
}
