/*
 * Shows short toasts with the global AppContext.context; the resource-id overload resolves the
 * string first, and showToast simply calls show.
 */
package com.solmelio.gansu.common.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(AppContext.context.getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }
}
