/*
 * Pairs "user/thirdLogin" with ThirdLoginResult, which carries both the CommonResponse status
 * fields and a nested user.
 */
package com.solmelio.gansu.dao.logic.user;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;

public class ThirdLoginLogic extends HttpLogic<ThirdLoginResult> {
    public ThirdLoginLogic() {
        super("user/thirdLogin", ThirdLoginResult.class);
    }
}
