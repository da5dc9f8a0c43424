/*
 * Pairs "user/info" with UserInfoBean, the same class UserHelper stores as the current user.
 */
package com.solmelio.gansu.dao.logic.user;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

public class UserInfoLogic extends HttpLogic<UserInfoBean> {
    public UserInfoLogic() {
        super("user/info", UserInfoBean.class);
    }
}
