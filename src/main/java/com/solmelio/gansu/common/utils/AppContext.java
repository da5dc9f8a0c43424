package com.solmelio.gansu.common.utils;

import android.content.Context;

/**
 * 应用上下文，由 Application 启动时设置，供无 Context 参数的工具类使用
 */
public final class AppContext {
    public static Context context;
}
