/*
 * Request definition for the main/siteInfo API, whose reply is parsed as RequestSiteInfoResult.
 */
package com.solmelio.gansu.dao.logic.main;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;

public class RequestSiteInfoLogic extends HttpLogic<RequestSiteInfoResult> {
    public RequestSiteInfoLogic() {
        super("main/siteInfo", RequestSiteInfoResult.class);
    }
}
