/*
 * Chat room message type registered under its tag with flag NONE. Every field and the byte
 * encoding come from HostMessage; this class only adds the two constructors and the parcel
 * creator.
 */
package com.game.pwy.rtc;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 接管主播的消息：cmd 1 表示拒绝，2 表示同意；targetUserId 是被接管的用户。
 */
@MessageTag(value = "Room:TakeOverHostMsg", flag = MessageTag.NONE)
public class TakeOverHostMessage extends HostMessage {
    public TakeOverHostMessage(int cmd, String operatorId, String operatorName, String targetUserId, String targetUserName) {
        super(cmd, operatorId, operatorName, targetUserId, targetUserName);
    }

    public TakeOverHostMessage(byte[] data) {
        super(data);
    }

    /**
     * Rebuilds a message by reading one byte array from the parcel and passing it to the
     * byte-array constructor, so the parcel must hold the encoded message as a single byte array.
     */
    public static final Parcelable.Creator<TakeOverHostMessage> CREATOR = new Parcelable.Creator<TakeOverHostMessage>() {
        @Override
        public TakeOverHostMessage createFromParcel(Parcel source) {
            return new TakeOverHostMessage(source.createByteArray());
        }

        @Override
        public TakeOverHostMessage[] newArray(int size) {
            return new TakeOverHostMessage[size];
        }
    };
}
