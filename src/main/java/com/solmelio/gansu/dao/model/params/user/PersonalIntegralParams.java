/*
 * Captures the user id at construction, empty when logged out, and never refreshes it.
 */
package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.manager.UserHelper;

/**
 * 当前登录用户的积分
 */
public class PersonalIntegralParams {
    private String userId = UserHelper.getInstance().getUserId();
}
