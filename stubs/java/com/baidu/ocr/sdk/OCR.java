// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), a recognition service that is not rebuilt here. It
// recognises nothing and holds no licence: getLicense() answers null.
package com.baidu.ocr.sdk;

import android.content.Context;

public class OCR {
    private static OCR sInstance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    /** The licence token for native quality control; none without the SDK. */
    public String getLicense() {
        return null;
    }
}
