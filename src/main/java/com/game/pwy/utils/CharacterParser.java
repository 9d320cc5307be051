package com.game.pwy.utils;

import android.icu.text.Transliterator;

/**
 * Turns Chinese characters into pinyin (without tones) for alphabetical sorting; other characters
 * pass through.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    private final Transliterator toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** The pinyin of chs, lower case, syllables run together. */
    public synchronized String getSelling(String chs) {
        return toPinyin.transliterate(chs).replace(" ", "");
    }
}
