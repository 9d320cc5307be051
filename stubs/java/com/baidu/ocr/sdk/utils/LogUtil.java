// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry serves: its log helper, writing to logcat.
package com.baidu.ocr.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
