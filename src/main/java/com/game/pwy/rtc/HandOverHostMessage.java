/*
 * A concrete IM message type registered under its MessageTag name. It adds no fields, so
 * HostMessage does all of its JSON encoding and decoding.
 */
package com.game.pwy.rtc;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 交接主播的消息：cmd 1 表示拒绝，2 表示同意；targetUserId 是被交接的用户。
 */
@MessageTag(value = "Room:HandOverHostMsg", flag = MessageTag.NONE)
public class HandOverHostMessage extends HostMessage {
    public HandOverHostMessage(int cmd, String operatorId, String operatorName, String targetUserId, String targetUserName) {
        super(cmd, operatorId, operatorName, targetUserId, targetUserName);
    }

    public HandOverHostMessage(byte[] data) {
        super(data);
    }

    /**
     * Rebuilds the message through the byte[] constructor, so messages restored from a parcel go
     * through the same JSON parsing as decoded ones.
     */
    public static final Parcelable.Creator<HandOverHostMessage> CREATOR = new Parcelable.Creator<HandOverHostMessage>() {
        @Override
        public HandOverHostMessage createFromParcel(Parcel source) {
            return new HandOverHostMessage(source.createByteArray());
        }

        @Override
        public HandOverHostMessage[] newArray(int size) {
            return new HandOverHostMessage[size];
        }
    };
}
