/*
 * Returns the device's ANDROID_ID string; AppContext.context must already be set, as
 * MainApplication.onCreate does.
 */
package com.solmelio.gansu.dao.utils;

import android.provider.Settings;

import com.solmelio.gansu.common.utils.AppContext;

public class DeviceUtils {

    public static String getDeviceId() {
        return Settings.Secure.getString(AppContext.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
