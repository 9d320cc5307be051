package com.game.pwy.ocr;

import android.content.Context;

/**
 * 实名认证的控制台配置：是否用身份证识别（OCR）。
 */
public class ConsoleConfigManager {
    private static ConsoleConfigManager instance;

    private final ConsoleConfig config = new ConsoleConfig();

    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager();
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }

    /** The settings; useOcr 1 verifies the real name from a photo of the ID card. */
    public static class ConsoleConfig {
        public int useOcr = 1;
    }
}
