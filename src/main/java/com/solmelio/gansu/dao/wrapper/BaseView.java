package com.solmelio.gansu.dao.wrapper;

import com.solmelio.gansu.common.http.logic.HttpLogic;

/**
 * 各 Wrapper.View 共有的失败回调
 */
public interface BaseView {
    <T extends HttpLogic> void handleError(Class<T> logic, int code, String msg);
}
