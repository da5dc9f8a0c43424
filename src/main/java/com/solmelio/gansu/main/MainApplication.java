/*
 * Sets the global AppContext.context before initialising ARouter, so DeviceUtils and routed pages
 * can use them from startup.
 */
package com.solmelio.gansu.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.utils.AppContext;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.context = this;
        ARouter.init(this);
    }
}
