/*
 * IM message type for the "group:kick" tag, flagged as counted. It holds nothing beyond
 * ExtraMessage and is built from the extra string (directly or through obtain), from raw bytes, or
 * by CREATOR from a parcel.
 */
package com.game.pwy.http.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 被移出群的通知消息：extra 是 CreateTeamBean 的 JSON，message 是显示的文字。
 */
@MessageTag(value = "group:kick", flag = MessageTag.ISCOUNTED)
public class GroupKickMessage extends ExtraMessage {
    public GroupKickMessage(String extra) {
        super(extra);
    }

    public GroupKickMessage(byte[] data) {
        super(data);
    }

    /**
     * Same as calling the String constructor; each call makes a new message.
     */
    public static GroupKickMessage obtain(String extra) {
        return new GroupKickMessage(extra);
    }

    public static final Parcelable.Creator<GroupKickMessage> CREATOR = new Parcelable.Creator<GroupKickMessage>() {
        @Override
        public GroupKickMessage createFromParcel(Parcel source) {
            return new GroupKickMessage(source.createByteArray());
        }

        @Override
        public GroupKickMessage[] newArray(int size) {
            return new GroupKickMessage[size];
        }
    };
}
