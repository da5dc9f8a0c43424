/*
 * Converts dp to pixels using the screen density of the global AppContext.context, rounded to the
 * nearest int, so that context must be set first.
 */
package com.solmelio.gansu.common.utils;

public class DensityUtils {

    public static int dp2px(int dp) {
        return Math.round(dp * AppContext.context.getResources().getDisplayMetrics().density);
    }
}
