/*
 * Carries the user id given at construction in a final private field.
 */
package com.solmelio.gansu.dao.model.events;

/**
 * 登录成功，通知其他界面刷新
 */
public class LoginSuccessEvent {
    private final String userId;

    public LoginSuccessEvent(String userId) {
        this.userId = userId;
    }
}
