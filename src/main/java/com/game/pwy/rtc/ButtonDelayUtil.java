/*
 * A single throttle that lets through at most one click per 500 milliseconds.
 */
package com.game.pwy.rtc;

import android.os.SystemClock;

/**
 * 防止按钮被连续点击。
 */
public class ButtonDelayUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting at -500 lets the first call pass, since elapsed realtime is never negative; the
     * state is static, so a click on any button blocks every other button for 500 ms.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 距上一次有效点击不少于 500 毫秒时为 true，并记下这次点击。
     */
    public static boolean isNormalClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
