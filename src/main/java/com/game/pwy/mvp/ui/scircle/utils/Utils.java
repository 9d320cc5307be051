/*
 * A static helper that converts dp to pixels without needing a Context.
 */
package com.game.pwy.mvp.ui.scircle.utils;

import android.content.res.Resources;

public class Utils {

    /** dp 转像素，按屏幕密度换算。 */
    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
