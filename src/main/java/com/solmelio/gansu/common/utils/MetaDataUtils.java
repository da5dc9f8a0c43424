/*
 * Looks up a string entry in this app's manifest meta-data through the global context. It returns
 * null when there is no meta-data bundle, when the key is absent or not a string, or when the
 * package lookup fails.
 */
package com.solmelio.gansu.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataUtils {

    public static String getMetaData(String key) {
        try {
            ApplicationInfo info = AppContext.context.getPackageManager()
                    .getApplicationInfo(AppContext.context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
