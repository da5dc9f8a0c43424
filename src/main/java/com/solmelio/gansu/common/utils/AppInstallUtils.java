/*
 * Reports whether a package is installed by asking the package manager for its info and treating a
 * not-found error as false.
 */
package com.solmelio.gansu.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallUtils {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
