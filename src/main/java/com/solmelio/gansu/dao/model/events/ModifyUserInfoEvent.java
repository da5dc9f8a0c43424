package com.solmelio.gansu.dao.model.events;

/**
 * 用户资料已修改
 */
public class ModifyUserInfoEvent {
}
