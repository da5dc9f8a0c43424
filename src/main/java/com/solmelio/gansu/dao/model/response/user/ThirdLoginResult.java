/*
 * Adds a nested user to the inherited status fields, both parsed from one body.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

public class ThirdLoginResult extends CommonResponse {
    private UserInfoBean user;

    public UserInfoBean getUser() { return user; }
}
