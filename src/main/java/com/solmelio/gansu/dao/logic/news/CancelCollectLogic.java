/*
 * Gives HttpLogic the path "news/collect/cancel" and CommonResponse as reply class; it holds no
 * other state.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.common.base.CommonResponse;

public class CancelCollectLogic extends HttpLogic<CommonResponse> {
    public CancelCollectLogic() { super("news/collect/cancel", CommonResponse.class); }
}
