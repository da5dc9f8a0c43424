/*
 * Request definition for news/collect/add, whose reply is the common status response.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.common.base.CommonResponse;

public class AddCollectLogic extends HttpLogic<CommonResponse> {
    public AddCollectLogic() { super("news/collect/add", CommonResponse.class); }
}
