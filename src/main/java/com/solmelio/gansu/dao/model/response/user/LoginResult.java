/*
 * Has no fields; Gson ignores every key when parsing into it.
 */
package com.solmelio.gansu.dao.model.response.user;

public class LoginResult {
}
