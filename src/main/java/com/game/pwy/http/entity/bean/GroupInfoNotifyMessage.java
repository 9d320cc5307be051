/*
 * An IM message type registered under the "group:notify" tag with the counted flag. It declares no
 * fields of its own: both constructors pass their input to ExtraMessage, and obtain and CREATOR
 * are the two other ways to build one.
 */
package com.game.pwy.http.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 群通知消息（建群、改名、进群等）：extra 是 CreateTeamBean 的 JSON，message 是显示的文字。
 */
@MessageTag(value = "group:notify", flag = MessageTag.ISCOUNTED)
public class GroupInfoNotifyMessage extends ExtraMessage {
    public GroupInfoNotifyMessage(String extra) {
        super(extra);
    }

    public GroupInfoNotifyMessage(byte[] data) {
        super(data);
    }

    public static GroupInfoNotifyMessage obtain(String extra) {
        return new GroupInfoNotifyMessage(extra);
    }

    public static final Parcelable.Creator<GroupInfoNotifyMessage> CREATOR = new Parcelable.Creator<GroupInfoNotifyMessage>() {
        @Override
        public GroupInfoNotifyMessage createFromParcel(Parcel source) {
            // Rebuilds the message from the next byte array in the parcel, through the byte[]
            // constructor.
            return new GroupInfoNotifyMessage(source.createByteArray());
        }

        @Override
        public GroupInfoNotifyMessage[] newArray(int size) {
            return new GroupInfoNotifyMessage[size];
        }
    };
}
