/*
 * Color helpers that parse color strings, build a two-stop gradient drawable from two such
 * strings, and classify a packed color as light or dark.
 */
package com.solmelio.gansu.common.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ColorUtils {

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static GradientDrawable createGradient(GradientDrawable.Orientation orientation, String startColor, String endColor) {
        return new GradientDrawable(orientation, new int[]{parseColor(startColor), parseColor(endColor)});
    }

    /** 亮度（0-255）过半为浅色 */
    public static boolean isLightColor(int color) {
        // Weighted luma on a 0-255 scale: white gives 255 and black 0, while pure red gives about
        // 76, so it counts as dark.
        return 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) >= 128;
    }
}
