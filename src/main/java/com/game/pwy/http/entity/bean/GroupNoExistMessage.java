/*
 * IM message type for the "group:noExist" tag with the counted flag. Every member delegates to
 * ExtraMessage: the String and byte[] constructors, obtain wrapping the former, and CREATOR
 * feeding a parcel's byte array to the latter.
 */
package com.game.pwy.http.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 群已解散（不存在）的通知消息：extra 是 CreateTeamBean 的 JSON，message 是显示的文字。
 */
@MessageTag(value = "group:noExist", flag = MessageTag.ISCOUNTED)
public class GroupNoExistMessage extends ExtraMessage {
    public GroupNoExistMessage(String extra) {
        super(extra);
    }

    public GroupNoExistMessage(byte[] data) {
        super(data);
    }

    public static GroupNoExistMessage obtain(String extra) {
        return new GroupNoExistMessage(extra);
    }

    public static final Parcelable.Creator<GroupNoExistMessage> CREATOR = new Parcelable.Creator<GroupNoExistMessage>() {
        @Override
        public GroupNoExistMessage createFromParcel(Parcel source) {
            return new GroupNoExistMessage(source.createByteArray());
        }

        @Override
        public GroupNoExistMessage[] newArray(int size) {
            // An array of the requested size with every slot null.
            return new GroupNoExistMessage[size];
        }
    };
}
