/*
 * Exposes userId as a public field, assigned directly instead of by setter.
 */
package com.solmelio.gansu.dao.model.params.user;

public class UserInfoParams {
    public String userId;
}
