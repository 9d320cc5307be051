package com.game.pwy.ocr;

import android.content.Context;

import java.io.File;

/**
 * 身份证拍照的保存位置。
 */
public class FileUtil {

    /** The one file in the app's storage where the ID-card camera writes its shot. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
