/*
 * Two static helpers: one turns group members into rows for a letter-indexed member list, and the
 * other builds a white PictureSelector style.
 */
package com.game.pwy.utils;

import android.content.Context;
import android.graphics.Color;

import com.game.pwy.http.entity.result.GroupMember;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JavaUtils {

    /**
     * Group members as rows of the A-Z member list: sortLetters is the upper-case first pinyin letter
     * of the nickname, or "#" when that is not A-Z.
     */
    public static List<LaborUnionUserDetail> filledData2(List<GroupMember> members, CharacterParser characterParser) {
        List<LaborUnionUserDetail> rows = new ArrayList<>();
        for (GroupMember member : members) {
            // The nickname is converted to tone-less pinyin with spaces removed, so a name that
            // starts with a Han character sorts by the initial of its pinyin.
            String pinyin = characterParser.getSelling(member.getNickName());
            // An empty pinyin string has no first character to cut, so it maps to "#". Otherwise
            // the first character is upper-cased with Locale.ROOT, so locale-specific casing rules
            // cannot change it.
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
            // Digits, symbols and any other character that fails the [A-Z] match become "#", which
            // PinyinComparator sorts last; for example, a name that starts with "7" gives "#".
            rows.add(new LaborUnionUserDetail(member.getAvatar(), member.getNickName(), member.getPost(),
                    member.getUserName(), letter.matches("[A-Z]") ? letter : "#", false));
        }
        return rows;
    }

    /** PictureSelector's album in white: white bars with dark text and dark status bar icons. */
    public static PictureParameterStyle getWhiteStyle(Context context) {
        PictureParameterStyle style = new PictureParameterStyle();
        // Dark status-bar icons are requested because the status bar colour set below is white.
        style.isChangeStatusBarFontColor = true;
        style.pictureStatusBarColor = Color.WHITE;
        style.pictureTitleBarBackgroundColor = Color.WHITE;
        style.pictureTitleTextColor = Color.BLACK;
        style.pictureCancelTextColor = Color.BLACK;
        style.pictureContainerBackgroundColor = Color.WHITE;
        style.pictureBottomBgColor = Color.WHITE;
        style.pictureNavBarColor = Color.WHITE;
        style.pictureCompleteTextColor = Color.BLACK;
        style.pictureUnCompleteTextColor = Color.GRAY;
        style.picturePreviewTextColor = Color.BLACK;
        style.pictureUnPreviewTextColor = Color.GRAY;
        style.picturePreviewBottomBgColor = Color.WHITE;
        style.folderTextColor = Color.BLACK;
        return style;
    }
}
