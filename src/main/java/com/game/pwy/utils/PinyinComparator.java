package com.game.pwy.utils;

import com.game.pwy.http.entity.result.LaborUnionUserDetail;

import java.util.Comparator;

/**
 * Orders member rows by sortLetters: "@" first, "#" last, letters A-Z between, so rows of one letter
 * stay together.
 */
public class PinyinComparator implements Comparator<LaborUnionUserDetail> {
    @Override
    public int compare(LaborUnionUserDetail o1, LaborUnionUserDetail o2) {
        return Integer.compare(rank(o1.getSortLetters()), rank(o2.getSortLetters()));
    }

    private static int rank(String letter) {
        if (letter.equals("@")) {
            return -1;
        }
        return letter.equals("#") ? Character.MAX_VALUE : letter.charAt(0);
    }
}
